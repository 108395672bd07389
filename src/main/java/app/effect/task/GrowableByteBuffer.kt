package app.effect.task

/**
 * The argument is only the initial capacity; the count of valid bytes starts at zero.
 */
open class GrowableByteBuffer(size: Int = 32) {

    /**
     * 存储字节数组的缓冲区
     */
    var buffer: ByteArray

    /**
     * 有效数据的字节数
     */
    var size = 0

    /**
     * 初始化，可以指定初始缓冲区大小
     *
     * @param size 初始缓冲区大小
     */
    init {
        require(size >= 0) { "Negative initial size: $size" }
        buffer = ByteArray(size)
    }

    /**
     * 重置缓冲区，以便它可以被重用。
     */
    fun reset() {
        // Keeps the allocated array, so capacity never shrinks and old bytes stay until
        // overwritten.
        size = 0
    }

    /**
     * 从缓冲区读取字节到给定的字节数组中，可以指定读取的字节偏移量和读取的字节长度
     *
     * @param buf 给定的字节数组
     * @param posIn 读取的字节偏移量
     * @param posOut 写入的字节偏移量
     * @param len 读取的字节长度
     * @return 实际读取的字节数
     */
    fun read(buf: ByteArray, posIn: Int, posOut: Int, len: Int): Int {
        if (posIn < 0 || posIn > size) {
            throw IndexOutOfBoundsException()
        }
        if (posOut < 0 || posOut > buf.size) {
            throw IndexOutOfBoundsException()
        }
        if (len < 0) {
            throw IndexOutOfBoundsException()
        }
        var l = len
        // Reads are clamped to valid data: with size 10, posIn 8 and len 5, only 2 bytes are
        // copied.
        if ((posIn + l) > size) {
            l = size - posIn
        }

        buffer.copyInto(buf, posOut, posIn, posIn + l)
        return l
    }

    /**
     * 向缓冲区写入一个字节
     *
     * @param b 字节值
     */
    fun write(b: Int) {
        ensureCapacity(size + 1)
        buffer[size++] = b.toByte()
    }

    /**
     * 返回当前缓冲区的字节数组
     *
     * @return 当前缓冲区的字节数组
     */
    fun toByteArray(): ByteArray {
        // Returns a copy of the valid prefix, so later writes do not change it.
        return buffer.copyOf(size)
    }

    /**
     * 向缓冲区写入指定的字节数组，可以指定读取的字节偏移量和读取的字节长度
     *
     * @param b 给定的字节数组
     * @param offset 读取的字节偏移量
     * @param length 读取的字节长度
     */
    fun writeBytes(b: ByteArray, offset: Int, length: Int) {
        if (offset < 0 || offset > b.size
            || length < 0
            || (offset + length) - b.size > 0
        ) {
            throw IndexOutOfBoundsException()
        }
        ensureCapacity(size + length)
        b.copyInto(buffer, size, offset, offset + length)
        size += length
    }

    /**
     * 获取有效数据的字节数
     *
     * @return 有效数据的字节数
     */
    fun getCount(): Int {
        return size
    }

    /**
     * 返回当前缓冲区的字节数组的字符串表示形式
     *
     * @return 当前缓冲区的字节数组的字符串表示形式
     */
    override fun toString(): String {
        // ByteArray.toString gives a type-and-hash text, not the bytes.
        return buffer.toString()
    }

    /**
     * 确保缓冲区的容量足够，否则将会重新分配更大的缓冲区
     *
     * @param minCapacity 最小容量要求
     */
    private fun ensureCapacity(minCapacity: Int) {
        if (minCapacity - buffer.size > 0) {
            grow(minCapacity)
        }
    }

    /**
     * 根据最小容量要求重新分配更大的缓冲区
     *
     * @param minCapacity 最小容量要求
     */
    private fun grow(minCapacity: Int) {
        // overflow-conscious code
        val oldCapacity: Int = buffer.size
        // Doubles the capacity: 32 needing 33 becomes 64. An empty array doubles to 0, so
        // minCapacity is used instead.
        var newCapacity = oldCapacity shl 1
        if (newCapacity - minCapacity < 0) newCapacity = minCapacity

        buffer = buffer.copyOf(
            if (newCapacity - maxArraySize > 0){
                Companion.newCapacity(minCapacity)
            }
            else {
                newCapacity
            }
        )
    }

    companion object {

        /**
         * The maximum size of array to allocate (unless necessary).
         */
        private var maxArraySize = 2147483639

        /**
         * Returns the capacity to use when the required capacity exceeds [maxArraySize].
         *
         * @param minCapacity the new minimum capacity to hold.
         * @return the new capacity to be used.
         */
        private fun newCapacity(minCapacity: Int): Int {
            // A negative value means size plus the requested length wrapped past Int.MAX_VALUE.
            if (minCapacity < 0) { // overflow
                throw IllegalStateException("out of memory!")
            }
            return if (minCapacity > maxArraySize) {
                // Goes beyond maxArraySize only when the requested size itself does.
                Int.MAX_VALUE
            } else {
                maxArraySize
            }
        }
    }
}
