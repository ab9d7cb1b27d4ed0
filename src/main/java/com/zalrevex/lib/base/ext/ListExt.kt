package com.zalrevex.lib.base.ext

/**
 * @param other 判断相等的与元素顺序无关的 list 对象
 * @param areEqual 判定自定义元素的判定规则，可以忽略顺序且忽略个数
 * @return 返回 list 元素值和元素个数是否相等
 *
 * Note:
 *      传入 areEqual 时，即便要对比的实体类没有重写 equals 方法
 *      此方法同样可以比较出 list 中的对象是否相等
*/
fun <T> List<T>?.isEqualIgnoreOrderAndDuplicates(other: List<T>?, areEqual: ((T, T) -> Boolean)? = null): Boolean {
    // Two nulls are the same reference and count as equal.
    if (this === other) return true // 同一对象或两者都是 null 的情况
    if (this == null || other == null) return false

    if (this.size != other.size) return false

    if (areEqual == null) {
        // Counts rely on equals/hashCode, so duplicates matter: [a,a,b] vs [a,b,b] gives false.
        return this.groupingBy { it }.eachCount() == other.groupingBy { it }.eachCount()
    } else {
        val matched = BooleanArray(other.size) { false } // 标记 other 中的元素是否已经匹配过

        // Each element of other is consumed at most once, O(n²).
        this.forEach { item -> // 每一个元素在 other 集合中只匹配一次
            val index = other.indices.indexOfFirst { i ->
                !matched[i] && areEqual(item, other[i])
            } // 获取当前元素在 other 中找到一个匹配的元素

            if (index == -1) return false // 没有找到匹配的元素

            matched[index] = true // 标记已经匹配的元素
        }

        return true
    }
}
