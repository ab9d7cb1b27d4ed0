package com.zalrevex.code.utils

import com.icegreen.greenmail.configuration.GreenMailConfiguration
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.icegreen.greenmail.util.ServerSetupTest
import com.zalrevex.lib.mailkit.MailConfig

/**
 * GreenMail, the mail server of runs and tests: SMTP and IMAP on 127.0.0.1 (free ports, no SSL);
 * any account may log in (it is created at its first login). MailUtils.server is pointed at it.
 */
object MailServer {
    fun start(): GreenMail = GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_IMAP))
        .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication())
        .apply {
            start()
            use(this)
        }

    /** Points MailUtils.server at [greenMail] again (another test may have pointed it elsewhere). */
    fun use(greenMail: GreenMail) {
        MailUtils.server = MailConfig("", "", "", "127.0.0.1", greenMail.smtp.port, false, "127.0.0.1", greenMail.imap.port, false)
    }
}
