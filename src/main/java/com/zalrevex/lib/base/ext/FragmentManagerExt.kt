/*
 * Fetches fragments by tag or creates them, adds a set of tagged fragments to one container, and
 * switches which fragment is visible. Visibility and lifecycle change together: the shown fragment
 * is capped at RESUMED and each hidden one at STARTED. Each switch is one transaction sent with
 * commit().
 */
package com.zalrevex.lib.base.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import kotlin.reflect.full.createInstance

/**
 * Fragment 具名化类型参数
 * 注意：inline 的同时添加 reified，在本函数内才能够使用泛型
 */
inline fun <reified T : Fragment> FragmentManager.getOrCreateFragment(tag: String): T {
    // A fragment of another type under this tag fails the safe cast and a new instance is built;
    // createInstance throws if T lacks a no-argument constructor.
    return this.findFragmentByTag(tag) as? T
        ?: T::class.createInstance()
}

/**
 * 第二参数泛型的回调函数
 */
fun <T : Fragment> FragmentManager.getOrCreateFragment(tag: String, creator: () -> T): T {
    return this.findFragmentByTag(tag) as? T
        ?: creator()
}

/**
 * kotlin语法糖，可变参数
 * @param containerViewId 加载 fragment 的容器 id
 * @param curShowTag 当前显示的 fragment 对应的 tag
 * @param fragments 加载到 fragmentManager 的 fragment 列表
 */
fun FragmentManager.loadFragments(containerViewId: Int, curShowTag: String?, vararg fragments: Pair<String, Fragment>) {
    // 强制必传，可变长度的参数不能为空
    if (fragments.isEmpty()) error("fragments must not empty")

    beginTransaction().apply {
        fragments.forEach {
            val tag = it.first
            val fragment = it.second

            // 优化避免重复增加
            if (null == findFragmentByTag(tag)) {
                add(containerViewId, fragment, tag)
            }

            // A null or unmatched curShowTag leaves every fragment hidden.
            if (tag == curShowTag) {
                show(fragment)
                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                hide(fragment)
                // The STARTED cap keeps hidden fragments out of the resumed state.
                setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
    }.commit()
}

/**
 * 在 FragmentManager 中显示指定的 fragment，隐藏其余的 fragment
 */
fun FragmentManager.showSpecifiedAndHideOthers(specifiedFragment: Fragment) {
    beginTransaction().apply {
        show(specifiedFragment)
        setMaxLifecycle(specifiedFragment, Lifecycle.State.RESUMED)

        // 显示的同时，隐藏所有其余的 fragment
        fragments.forEach {
            // This loop covers every fragment the manager holds, including ones not added through
            // loadFragments.
            if (it != specifiedFragment) {
                hide(it)
                setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
        }
    }.commit()
}
