package com.zalrevex.lib.base.ext

/**
 * Patterns and tables behind the checks in RegexExt: mail, mobile and phone numbers, Chinese
 * text, urls and the Chinese resident ID number (GB 11643).
 */
object RegexList {
    val REGEX_MAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    val REGEX_MOBILE = Regex("^1[3-9]\\d{9}$")
    val REGEX_TEL = Regex("^(0\\d{2,3}-?)?\\d{7,8}$")
    val REGEX_CHINESE = Regex("^[\\u4e00-\\u9fa5]+$")
    val REGEX_URL = Regex("^(https?|ftp)://[^\\s/$.?#].[^\\s]*$", RegexOption.IGNORE_CASE)
    val REGEX_SFZ = Regex("^(\\d{15}|\\d{17}[0-9X])$")

    /** Province codes: the first two digits of an ID number. */
    val mProvinces: Map<String, String> = mapOf(
        "11" to "北京", "12" to "天津", "13" to "河北", "14" to "山西", "15" to "内蒙古",
        "21" to "辽宁", "22" to "吉林", "23" to "黑龙江", "31" to "上海", "32" to "江苏",
        "33" to "浙江", "34" to "安徽", "35" to "福建", "36" to "江西", "37" to "山东",
        "41" to "河南", "42" to "湖北", "43" to "湖南", "44" to "广东", "45" to "广西",
        "46" to "海南", "50" to "重庆", "51" to "四川", "52" to "贵州", "53" to "云南",
        "54" to "西藏", "61" to "陕西", "62" to "甘肃", "63" to "青海", "64" to "宁夏",
        "65" to "新疆", "71" to "台湾", "81" to "香港", "82" to "澳门"
    )

    /** Last day of each month; February maps to null, its limit follows the leap-year rule. */
    val mMaxDay: Map<String, Int?> = mapOf(
        "01" to 31, "02" to null, "03" to 31, "04" to 30, "05" to 31, "06" to 30,
        "07" to 31, "08" to 31, "09" to 30, "10" to 31, "11" to 30, "12" to 31
    )

    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    /** The check character computed from the first 17 digits. */
    fun getVerify(id17: String): String {
        var sum = 0
        for (i in 0 until 17) sum += (id17[i] - '0') * weights[i]
        return CHECK_CODES[sum % 11].toString()
    }
}
