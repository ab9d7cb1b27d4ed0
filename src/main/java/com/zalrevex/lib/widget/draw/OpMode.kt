package com.zalrevex.lib.widget.draw

/**
 * 功能描述: 操作方式
 */
public sealed class OpMode {
    /**
     * 绘制
     */
    object Draw : OpMode()

    /**
     * 擦除
     */
    object Erase : OpMode()
}
