package common

import java.util.Random

/** Masked phone numbers for the VIP centre's "just joined" carousel. */
object VipRecordData {

    private val PREFIXES = arrayOf("130", "131", "132", "133", "135", "136", "137", "138", "139", "150",
        "151", "152", "155", "157", "158", "159", "166", "176", "177", "180", "182", "185", "186", "187",
        "188", "189", "191", "198", "199", "173")

    /** 30 numbers, each a real mobile prefix, "****" and four random digits. */
    fun getMobileList(): List<String> {
        val random = Random()
        return PREFIXES.map { prefix -> prefix + "****" + String.format("%04d", random.nextInt(10000)) }
    }
}
