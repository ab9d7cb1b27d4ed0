/*
 * Shows banners in an image carousel fed by BannerViewModel. lazyInit starts the fetch. The
 * LiveData observer, registered in onViewCreated, pushes each list into the carousel adapter. It
 * also broadcasts whether the banner area should be visible. Tapping a banner forwards its link
 * map over the event bus. The adapter is set in initView right after the observer is registered,
 * and LiveData only delivers once the view lifecycle is started, so the adapter exists before any
 * list arrives.
 */
package com.zalrevex.code.ui.main.banner

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentBannerBinding
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.base.util.toJson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlin.collections.emptyList

class BannerFragment : BaseFragment4CB<BannerViewModel, FragmentBannerBinding>() {
    /**
     * The ViewModel comes from this fragment's own ViewModelProvider, so it is scoped to this
     * fragment rather than shared with the activity.
     */
    override fun createMVVMConfig() = MVVMConfig<BannerViewModel, FragmentBannerBinding>(R.layout.fragment_banner, viewModel = ViewModelProvider(this).get(BannerViewModel::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initLiveData()
        initView()
    }

    private fun initLiveData() {
        mViewModel.lvBanner.observe(viewLifecycleOwner) {
            mDataBinding.banner.adapter.setDatas(it)

            // An empty list posts GONE so listeners can hide the banner container; any non-empty
            // list posts VISIBLE.
            LiveEventBus.get(AppLiveEvent.BannerVisibility::class.java).post(AppLiveEvent.BannerVisibility(if (it.isEmpty()) View.GONE else View.VISIBLE))
        }
    }

    /**
     * The adapter starts with an empty list and only receives data through setDatas in the
     * observer; the lifecycle observer ties the carousel to this fragment's lifecycle.
     */
    private fun initView() = mDataBinding.banner.setAdapter(object : BannerImageAdapter<BannerBean>(emptyList()) {
        override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
            // FIT_XY stretches each image to fill its slot, ignoring the image's aspect ratio.
            holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(holder.itemView).load(data.bannerImageUrl).into(holder.imageView)
        }
    }).addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireContext()))
            .setOnBannerListener { data, position ->
                XLog.i("banner 点击：${position} \n${data.toJson()}")
                (data as? BannerBean)?.let {
                    // Items that are not BannerBean are ignored; the link map is copied into a
                    // mutable map because PushMessageAction takes one.
                    LiveEventBus.get(AppLiveEvent.PushMessageAction::class.java).post(AppLiveEvent.PushMessageAction(it.mLink.toMutableMap()))
                }
            }

    override fun lazyInit() {
        super.lazyInit()

        // The results arrive through the lvBanner observer set up in initLiveData.
        mViewModel.getBannerData()
    }
}
