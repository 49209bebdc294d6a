package com.renvozo.media.tools.editor.codec;

public class FileDataSource {
}
