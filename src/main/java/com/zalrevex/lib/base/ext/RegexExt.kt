/*
 * Validates strings as email, phone, Chinese-only, URL or ID numbers against patterns in
 * RegexList; null or blank input always gives false. isIdNumber chains a pattern match, 15-to-18
 * widening, a province lookup, the verifyDate birth-date check and the check character from
 * getVerify.
 */
package com.zalrevex.lib.base.ext

import android.util.Patterns

fun CharSequence?.isEmail() = if (isNullOrBlank().not()) {
    RegexList.REGEX_MAIL.matches(this!!)
} else {
    false
}


fun CharSequence?.isPhoneNumber() = if (isNullOrBlank().not()) {
    RegexList.REGEX_MOBILE.matches(this!!)
} else {
    false
}


fun CharSequence?.isTelNumber() = if (isNullOrBlank().not()) {
    RegexList.REGEX_TEL.matches(this!!)
} else {
    false
}

/**
 * 判断当前字符串是否只有中文
 */
fun CharSequence?.isChinese() = if (isNullOrBlank().not()) {
    RegexList.REGEX_CHINESE.matches(this!!)
} else {
    false
}

/**
 * 判断字符串是否是url
 */
fun CharSequence?.isUrl() = if (isNullOrBlank().not()) {
    // Either the RegexList pattern or the platform WEB_URL matcher may accept the text.
    RegexList.REGEX_URL.matches(this!!) || Patterns.WEB_URL.matcher(this).matches()
} else {
    false
}

/**
 * 判断字符串是否是身份证号
 */
fun CharSequence?.isIdNumber(): Boolean {
    if (this.isNullOrBlank()) {
        return false
    }

    // Normalised once so later matches, substrings and the final comparison all see the same text.
    var idCardFullStr = this.toString().uppercase().trim()

    // 判断是否满足身份证号的规则
    if (!RegexList.REGEX_SFZ.matches(idCardFullStr)) {
        return false
    }

    // 如果是15位身份证，首先进行转换成18位
    if (15 == idCardFullStr.length) {
        val idPrev6Code = idCardFullStr.substring(0, 6)
        val idNum9 = idCardFullStr.substring(6, 15)
        val idPrev17Code = "${idPrev6Code}19${idNum9}"
        val idNumVerify = RegexList.getVerify(idPrev17Code)
        idCardFullStr = idPrev17Code + idNumVerify
    }
    // 从字符串中拿出前 2 位（即身份证前两位），如果不在省份代码表中，则说明省份信息有误
    if (!RegexList.mProvinces.containsKey(idCardFullStr.substring(0, 2))) {
        return false
    }
    val birthday = idCardFullStr.substring(6, 14)
    // 在截取第 7 位到 第 14 位，即 有效日期（年月日），然后进行有效日期判断
    if (!birthday.verifyDate()) {
        return false
    }

    // 验证前 17 位生成第 18 位，是否与第 18 位相等，若相等，则身份证号有效
    return RegexList.getVerify(idCardFullStr) == idCardFullStr.substring(17, 18)
}

/**
 * 对 8 位有效时间（yyyyMMdd）进行校验
 *  1983 2 31  false
 *  1983 3 31  true
 *  1983 4 31  false
 *  1988 2 29  true
 *  解决思路：
 *  1、月份不在对照表中时，为有误信息
 *  2、天数固定的月份，日超出该月最大天数时，为有误信息
 *  3、2 月份：能被 4 整除但不能被 100 整除，或者能被 400 整除的年份为闰年，超出 29 天为有误信息；平年超出 28 天为有误信息
 *  日的最小值为 1，没有 0 日
 */
fun String?.verifyDate(): Boolean {
    if (this.isNullOrBlank()) {
        return false
    }
    // Eight digits guarantee that the substring and toInt calls below cannot fail.
    if (!Regex("\\d{8}").matches(this)) {
        return false
    }

    val month =  substring(4, 6)

    if (!RegexList.mMaxDay.containsKey(month)) {
        return false
    }

    val maxDay = RegexList.mMaxDay[month]
    val day = substring(6, 8).toInt()

    // A month mapped to null in mMaxDay uses the leap-year rule: 19880229 passes, while 19000229
    // fails because 1900 divides by 100 but not by 400.
    val isRunNian = maxDay == null

    if (isRunNian) {//平年闰年
        val year = substring(0, 4).toInt()
        // 判断是否是闰年
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) { // 闰年
            if (day > 29 || day < 1) {
                return false
            }
        } else if (day > 28 || day < 1) {
            return false
        }
    }

    // maxDay is non-null here because the null case was handled in the branch above.
    if (!isRunNian && (day > maxDay!! || day < 1)) {
        return false
    }
    return true
}
