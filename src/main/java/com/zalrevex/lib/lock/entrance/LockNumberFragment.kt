/*
 * Shows the numeric passcode screen in the lock flow. It inflates its binding, shows the header
 * logo only when app_logo is set, and hands the numeric lock widget to the base class as its
 * ILockAction. updateTitleView turns a status string into a title and decides whether the
 * forget/update row is shown. Clicks on that row go to the hosting LockVerifyActivity, so the
 * fragment must be attached to one. mBinding is assigned in onCreateView, so getLockAction and
 * updateTitleView must not run before the view exists.
 */
package com.zalrevex.lib.lock.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalrevex.lib.lock.R
import com.zalrevex.lib.lock.databinding.FragmentLockNumberBinding
import com.zalrevex.lib.lock.interfaces.ILockAction
import com.zalrevex.lib.lock.utils.app_logo

/**
 * 数字密码输入试图
 * 支持输入、验证、修改等操作
 *
 */
class LockNumberFragment : LockBaseFragment() {
  /**
   * 数字密码输入view-viewbinding对象
   */
  private lateinit var mBinding: FragmentLockNumberBinding

  /**
   * 创建数字密码输入试图
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // view-viewBinding初始化
    mBinding = FragmentLockNumberBinding.inflate(layoutInflater, container, false)

    // 设置顶部logo
    mBinding.clHeader.sivLogo.visibility = if (app_logo == null) View.INVISIBLE else View.VISIBLE
    // INVISIBLE rather than GONE keeps the logo's space, so the header layout stays the same with
    // or without a logo.
    mBinding.clHeader.sivLogo.setImageBitmap(app_logo)

    // 返回当前试图
    return mBinding.root
  }

  /**
   * 获取数字密码输入试图的锁-接口对象
   */
  override fun getLockAction(): ILockAction = mBinding.lockNumber

  /**
   * 在状态改变的时候，更新数字密码试图状态
   */
  override fun updateTitleView(curStatus: String) {
    // 根据当前状态-设置提示内容
    when (curStatus) {
      "input_first" -> {
        mBinding.clHeader.tvTitle.setText(R.string.number_input_first)
        // The row stays hidden for both entries of a new code and for verifying before an update;
        // only the else branch shows it.
        mBinding.clOperator.root.visibility = View.INVISIBLE
      }
      "input_second" -> {
        mBinding.clHeader.tvTitle.setText(R.string.number_input_second)
        mBinding.clOperator.root.visibility = View.INVISIBLE
      }
      "verify_update" -> {
        mBinding.clHeader.tvTitle.setText(R.string.number_verify_pwd)
        mBinding.clOperator.root.visibility = View.INVISIBLE
      }
      else -> {
        // Any other status, including an unrecognised string, lands here and shows the operator
        // row.
        mBinding.clHeader.tvTitle.setText(R.string.number_verify_pwd)
        // 数字密码试图操作按钮-显示模式
        mBinding.clOperator.root.visibility = View.VISIBLE
        // Nothing in this fragment makes tvForget visible again, so once hidden here it stays
        // hidden for the life of this view.
        if (!hasSecurityData()) {
          mBinding.clOperator.tvForget.visibility = View.INVISIBLE
        }
      }
    }
  }

  /**
   * 初始化按钮的点击事件
   */
  override fun initListener() {
    // The base class's listeners are set up first, then the two row buttons below.
    super.initListener()
    // 初始化数字密码试图的点击事件-忘记
    mBinding.clOperator.tvForget.setOnClickListener {
      (requireActivity() as LockVerifyActivity).forgetPwdAction("type_security_question")
    }
    // 初始化数字密码试图的点击事件-更新
    mBinding.clOperator.tvUpdate.setOnClickListener {
      (requireActivity() as LockVerifyActivity).updatePwdAction()
    }
  }

  /**
   * 获取二次输入错误的提示信息
   */
  override fun getSecondErrorTip(): Int = R.string.number_input_error

  /**
   * 获取验证错误的提示信息
   */
  override fun getVerifyErrorTip(): Int = R.string.number_verify_error

  /**
   * 获取二次输入错误的后界面刷新的延迟时间
   */
  override fun getSecondWrongDelayTime(): Long = 1100L

  companion object {
    /**
     * 创建数字解锁页面
     *
     * @return 数字解锁页面
     */
    @JvmStatic
    fun newInstance(args: Bundle?) = LockNumberFragment().apply {
      // A null args leaves arguments unset.
      arguments = args
    }
  }
}
