package com.zalrevex.lib.widget.data

/**
 * 功能描述: 表格数据 类型 选中
 */
public enum class SelectType(val value: Int) {
    /**
     * value is a fixed integer code per mode, separate from ordinal.
     */
    NONE(0), //不选中
    SINGLE(1), //单选
    MULTIPLE(2) //多选
}
