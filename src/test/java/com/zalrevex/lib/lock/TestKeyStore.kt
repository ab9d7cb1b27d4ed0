/*
 * An in-memory JCA Provider registered under the name "AndroidKeyStore" stands in for the Android
 * keystore when tests run on the JVM. It offers two services: a KeyStore of type "AndroidKeyStore"
 * served by Store, and an AES KeyGenerator served by Gen. Both work on the object's single
 * `stored` map. Gen puts each key it generates under the alias from its KeyGenParameterSpec, and
 * Store reads, lists and deletes those same entries. Code reaches these services only after the
 * provider has been added to the JCA provider list.
 */
package com.zalrevex.lib.lock

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** The JVM has no "AndroidKeyStore": an in-memory one holding the AES keys BiometricQ/M generate. */
object TestKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    /**
     * There is one map for the whole object, so every Store and Gen instance sees the same keys.
     * Entries stay until they are deleted or the JVM exits.
     */
    private val stored = mutableMapOf<String, Key>()

    init {
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", "Store", null, null) {
            override fun newInstance(p: Any?): Any = Store()
        })
        // Registered under this provider, so KeyGenerator.getInstance("AES", "AndroidKeyStore")
        // reaches Gen.
        putService(object : Service(this, "KeyGenerator", "AES", "Gen", null, null) {
            override fun newInstance(p: Any?): Any = Gen()
        })
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?) = stored[alias]
        override fun engineContainsAlias(alias: String) = alias in stored
        /**
         * There is nothing to read, because keys exist only in `stored`. A load therefore keeps
         * every entry already there.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(stored.keys)
        override fun engineSize() = stored.size
        /**
         * Every stored entry counts as a key entry, and the certificate queries below return null
         * or false.
         */
        override fun engineIsKeyEntry(alias: String) = alias in stored
        override fun engineDeleteEntry(alias: String) { stored.remove(alias) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * The password and chain are dropped. The key object itself is kept and replaces any
         * earlier key under the same alias.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { stored[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }

    class Gen : KeyGeneratorSpi() {
        /**
         * Holds the alias from the last engineInit call that had a parameter spec, and is kept
         * across generateKey calls.
         */
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        /**
         * Only this form of init records an alias. It casts the spec, so any spec other than
         * KeyGenParameterSpec throws ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Each call draws 32 random bytes, an AES-256 key, whatever keysize was given to init. It
         * stores the key under the current alias, so generating twice with one alias keeps only
         * the second key.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { stored[alias] = it }
    }
}
