package app.effect.task

import java.io.OutputStreamWriter

// contentEncoding is accepted, but the writer uses the platform default charset.
class EncodedWriter(outputStream: FileStreamWriter, contentEncoding: ContentEncoding = ContentEncoding.Utf8) :
    BaseWriter(OutputStreamWriter(outputStream.outputStream))
