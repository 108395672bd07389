package app.speech

import java.util.regex.Pattern
import kotlin.math.ceil

/**
 * 文本切割
 */
object TextSplitter {
    /**
     * 替换emoji
     *
     * @param source 原字符串
     * @param slipStr emoji表情替换成的字符串
     * @return 过滤后的字符串
     */
    fun replaceEmoji(source: String, slipStr: String): String {
        if (source.isNotEmpty()) {
            return source.replace(
                "[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]".toRegex(),
                slipStr
            )
        } else {
            return source
        }
    }

    /**
     * 根据标点符号切分文字
     *
     * @param text 待切分的文字
     * @param split 作为分隔符的字符集合
     * @return 切分后的句子
     */
    private fun splitByDelimiter(text: String, split: String): MutableList<String> {
        val sentences: MutableList<String> = ArrayList()
        var startIndex = 0
        for (i in 0..<text.length) {
            val currentChar =
                text.substring(i, i + 1) // Get the current character
            if (split.contains(currentChar)) {
                // If the current character is a delimiter, split the sentence
                var sentence =
                    text.substring(startIndex, i + 1) // Get the substring from the last delimiter to the current one
                val pattern = Pattern.compile("[\u4e00-\u9fa5]|[A-Z]|[a-z]|[0-9]")
                val matcher = pattern.matcher(sentence)
                //保证句中符合中文或字母数字
                if (matcher.find()) {
                    sentences.add(sentence)
                    startIndex = i + 1 // Update the startIndex to the next character
                }
            }
            if (i + 1 == text.length) {
                if (!split.contains(currentChar)) {
                    val sentence =
                        text.substring(startIndex, i + 1) // Get the substring from the last delimiter to the current one
                    val pattern = Pattern.compile("[\u4e00-\u9fa5]|[A-Z]|[a-z]|[0-9]")
                    val matcher = pattern.matcher(sentence)
                    //保证句中符合中文或字母数字
                    if (!matcher.find()) {
                        if (!sentences.isEmpty()) {
                            var lastSentence = sentences[sentences.size - 1]
                            lastSentence += sentence
                            sentences.set(sentences.size - 1, lastSentence)
                        }
                    } else {
                        sentences.add(sentence)
                    }
                }
            }
        }
        return sentences
    }


    /**
     * 根据标点符号切分文字
     *
     * @param text 待切分的文字
     * @param isCheckMaxSize 是否将超过 150 字节的句子再次切分
     * @return 切分后的句子
     */
    fun splitSpeechText(text: String, isCheckMaxSize: Boolean = true): MutableList<String> {
        val text = replaceEmoji(text, " ")
        val sentenceList =
            splitByDelimiter(text, ":：。！？!?")
        val sentenceSubList: MutableList<String> = ArrayList()
        for (str in sentenceList) {
            val bytes = str.toByteArray(Charsets.UTF_8)
            if (bytes.size <= 150 || !isCheckMaxSize) {
                if (!isBlank(str) && !isPunctuation(str)) {
                    sentenceSubList.add(str)
                }
            } else {
                val sentenceList = splitByDelimiter(str, "，；,;")
                for (str1 in sentenceList) {
                    val count = ceil(str1.length / 80f).toInt()
                    for (i in 0..<count) {
                        val str1s =
                            str1.substring(80 * i, str1.length.coerceAtMost(80 * (i + 1)))
                        if (!isBlank(str1s) && !isPunctuation(str1s)) {
                            sentenceSubList.add(str1s)
                        }
                    }
                }
            }
        }
        return sentenceSubList
    }

    /**
     * 是否都是标点符号
     *
     * @param str 待检查的字符串
     * @return 全部为标点符号时返回 true
     */
    fun isPunctuation(str: String): Boolean {
        val pattern = Pattern.compile("\\p{Punct}+")
        return pattern.matcher(str).matches()
    }


    // 任意一个字符串去掉首尾空白字符后为空即返回 true
    fun isBlank(vararg strings: String): Boolean {
        for (str in strings) {
            if (str.trim { it <= ' ' }.isEmpty()) {
                return true
            }
        }
        return false
    }
}
