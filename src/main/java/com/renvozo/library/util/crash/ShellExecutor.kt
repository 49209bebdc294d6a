/*
 * Runs a list of commands through one sh process and passes each line of its standard output to a
 * callback, blocking until the shell exits. Errors are printed, not thrown, and the finally block
 * closes the streams and destroys the process in every case.
 */
package com.renvozo.library.util.crash

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader

object ShellExecutor {
    private const val SHELL = "sh"
    private const val LINE_SEPARATOR = "\n"
    private const val EXIT_COMMAND = "exit\n"

    fun runCommands(commands: ArrayList<String>, func: (String) -> Unit) {
        var process: Process? = null
        var out: DataOutputStream? = null
        var inputStream: BufferedReader? = null
        try {
            process = Runtime.getRuntime().exec(SHELL)
            out = DataOutputStream(process.outputStream).apply {
                for (command in commands) {
                    write(command.toByteArray())
                    writeBytes(LINE_SEPARATOR)
                    flush()
                }
                // The trailing exit ends the shell, so its output reaches end of stream and the
                // read loop below terminates; only standard output is read.
                writeBytes(EXIT_COMMAND)
                flush()
            }
            inputStream = BufferedReader(InputStreamReader(process.inputStream)).apply {
                var line: String? = readLine()
                while (line != null) {
                    func(line)
                    line = readLine()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            process?.destroy()
        }
    }
}
