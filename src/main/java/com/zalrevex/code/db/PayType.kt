/*
 * Lists payment kinds, of which only one purchase type exists.
 */
package com.zalrevex.code.db

enum class PayType {

    PurchaseVip,
}
