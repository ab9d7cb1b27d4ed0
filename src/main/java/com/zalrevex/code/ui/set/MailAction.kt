/*
 * A closed set of three singleton mail actions, usable in an exhaustive when.
 */
package com.zalrevex.code.ui.set

sealed class MailAction {
    object Register: MailAction()
    object Verify: MailAction() // 验证邮箱
    object Update: MailAction() // 更新邮箱
}
