/*
 * Shows the screen where the user picks gesture or number unlocking. It inflates its binding,
 * fills the header with the optional logo and the choice title, and turns each option click into a
 * type string for LockVerifyActivity.choiceLockType. It keeps no state beyond the binding. Because
 * of the cast, it must be hosted by LockVerifyActivity, or a click throws ClassCastException.
 */
package com.zalrevex.lib.lock.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zalrevex.lib.lock.R
import com.zalrevex.lib.lock.databinding.FragmentLockTypeBinding
import com.zalrevex.lib.lock.utils.app_logo

/**
 * 解锁类型（手势/数字）选择试图
 *
 */
class LockTypeFragment : Fragment() {
  /**
   * 类型选择view-viewbinding对象
   */
  private lateinit var mBinding: FragmentLockTypeBinding

  /**
   * 创建类型选择试图view
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // view-viewBinding初始化
    mBinding = FragmentLockTypeBinding.inflate(layoutInflater, container, false)

    return mBinding.root
  }

  /**
   * 初始化界面
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The header is filled here rather than in onCreateView, after the view hierarchy exists.
    super.onViewCreated(view, savedInstanceState)
    // 设置顶部的logo-显示或隐藏
    mBinding.clHeader.sivLogo.visibility = if (app_logo == null) View.INVISIBLE else View.VISIBLE
    // 设置顶部的logo-图片
    mBinding.clHeader.sivLogo.setImageBitmap(app_logo)
    // 设置提示信息
    mBinding.clHeader.tvTitle.setText(R.string.type_choice_title)
    // 初始化按钮的点击事件
    mBinding.lockTypeGesture.setOnClickListener { selType("type_gesture") }
    // Tapping the number option sends "type_number"; these two strings are the only values this
    // screen passes on.
    mBinding.lockTypeNumber.setOnClickListener { selType("type_number") }
  }

  /**
   * 选择对应解锁类型的界面
   */
  private fun selType(lockType: String) {
    (requireActivity() as LockVerifyActivity).choiceLockType(lockType)
  }

  /**
   * Takes no arguments, so the fragment's arguments are never set.
   */
  companion object {
    /**
     * 创建类型选择页面
     *
     * @return 类型选择页面
     */
    @JvmStatic
    fun newInstance() = LockTypeFragment()
  }
}
