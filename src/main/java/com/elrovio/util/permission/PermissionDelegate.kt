/*
 * Asks for runtime permissions through the delegate fragment and reports the outcome to a subclass
 * via onPermissionsResult. attach sorts each permission into already granted or pending, then
 * processNext either reports everything as granted or sends a request. In batch mode all pending
 * permissions go into one request and the reply is reported once with isComplete true. In
 * sequential mode each pending permission gets its own request, and handlePermissionResult chains
 * to processNext until none remain. The two lists are shared state that reset empties once a run
 * ends.
 */
package com.elrovio.util.permission

import android.content.Intent
import android.content.pm.PackageManager
import com.elrovio.util.delegate.ProcessFragment as DelegateFragment
import com.elrovio.util.delegate.DelegateProcess

abstract class PermissionDelegate(
    val permissions: List<String>,
    val sequential: Boolean = false
) : DelegateProcess() {

    /**
     * Every instance uses this same code; handlePermissionResult ignores replies carrying any
     * other code and returns true for them.
     */
    private val requestCode = 200
    private val pendingRequests = ArrayList<String>()
    private val immediatePermissions = ArrayList<String>()
    /**
     * Null until attach; requestPermissions does nothing while it is null.
     */
    private var delegateFragment: DelegateFragment? = null


    /**
     * In sequential mode each already-granted permission is reported in its own call with
     * isComplete false, leaving the complete call to the last request's reply; otherwise they are
     * reported together as complete.
     */
    private fun flushPending() {
        val results = ArrayList<PermissionResult>()
        for (permission in immediatePermissions) {
            if (sequential) {
                results.clear()
                results.add(PermissionResult(permission, true))
                onPermissionsResult(results, false)
            } else {
                results.add(PermissionResult(permission, true))
            }
        }

        if (!sequential) {
            onPermissionsResult(results, true)
        }

        immediatePermissions.clear()
    }


    private fun hasPendingRequests(): Boolean = pendingRequests.isNotEmpty()

    private fun requestPermissions(vararg permissions: String) {
        delegateFragment?.requestPermissions(permissions, requestCode)
    }

    abstract fun onPermissionsResult(results: List<PermissionResult>?, isComplete: Boolean)

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return true
    }

    override fun attach(delegateFragment: DelegateFragment) {
        this.delegateFragment = delegateFragment
        permissions.forEach { permission ->
            addPermission(permission)
        }
        processNext()
    }

    override fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        if (requestCode == this.requestCode) {
            val permissionResults = ArrayList<PermissionResult>()

            // grantResults is read at the same index as permissions, giving one result per name.
            permissions.forEachIndexed { index, permission ->
                val isGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED
                permissionResults.add(PermissionResult(permission, isGranted))
            }

            when {
                sequential -> {
                    // Example with A granted and B, C pending: flushPending reports [A] with
                    // false; B's reply is reported with false and C is requested, returning false;
                    // C's reply is reported with true and the run resets.
                    onPermissionsResult(permissionResults, !hasPendingRequests())
                    if (hasPendingRequests()) {
                        processNext()
                        return false
                    }
                }
                else -> {
                    // Batch mode appends the already-granted permissions to the reply, so a single
                    // complete call covers all of them.
                    immediatePermissions.forEach {
                        permissionResults.add(PermissionResult(it, true))
                    }
                    onPermissionsResult(permissionResults, true)
                }
            }

            reset()
        }
        return true
    }

    fun reset() {
        immediatePermissions.clear()
        pendingRequests.clear()
    }

    protected fun addPermission(permission: String?) {
        Preconditions.checkNotNull(permission)

        // A permission already held in either list is skipped, so a name listed twice is reported
        // only once.
        if (!immediatePermissions.contains(permission) && !pendingRequests.contains(permission)) {
            if (PermissionRequest.hasPermission(permission)) {
                // The non-null assertion relies on Preconditions.checkNotNull rejecting a null
                // permission; if it does not, this throws.
                immediatePermissions.add(permission!!)
            } else {
                pendingRequests.add(permission!!)
            }
        }
    }

    // Sequential mode asks for one permission per request, otherwise all pending ones at once
    protected fun processNext() {
        if (pendingRequests.isEmpty()) {
            if (immediatePermissions.isNotEmpty()) {
                val results = ArrayList<PermissionResult>()
                for (permission in immediatePermissions) {
                    results.add(PermissionResult(permission, true))
                }
                // Nothing needs asking, so every permission is reported as granted with isComplete
                // true; no permission result will follow, so the complete call comes from here.
                onPermissionsResult(results, true)
                immediatePermissions.clear()
            }
        } else {
            if (sequential) {
                flushPending()
                requestPermissions(pendingRequests.removeAt(0))
            } else {
                requestPermissions(*pendingRequests.toTypedArray())
                pendingRequests.clear()
            }
        }
    }
}
