package com.zalrevex.code.utils

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MailUtilsTest {

    @Test
    fun sendMailGoesThroughTheConfiguredServer() = runBlocking {
        val greenMail = MailServer.start()
        try {
            MailUtils.initMail("app@mail.example", "App", "app-pwd")
            MailUtils.sendMail("Subject", "Content", "user@mail.example")
            val mail = greenMail.receivedMessages.single()
            assertEquals("Subject", mail.subject)
            assertEquals("App <app@mail.example>", mail.from.single().toString())
        } finally {
            greenMail.stop()
        }
    }
}
