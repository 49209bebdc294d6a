/*
 * Connects the stitch view in this fragment's layout to a PuzzleViewModel shared with the host
 * activity. Three LiveData streams feed image pairs, a replacement pair and a finished flag into
 * the view, while view callbacks report user operations back. The binding must be inflated in
 * onCreateView before onViewCreated uses it.
 */
package com.elrovio.puzzle

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentStitchBinding
import com.elrovio.puzzle.patchedworld.viewmodel.PuzzleViewModel
import com.res.ANRTrace

/**
 * <p>Description:   图片拼接界面
 */
class ImageStitchFragment : BaseFragment() {

    // The view model is shared with the host activity.
    private val viewModelDelegate = lazy {
        // The cast throws if the host is not a FragmentActivity.
        ViewModelProvider(hostActivity as FragmentActivity).get(PuzzleViewModel::class.java)
    }

    private val puzzleViewModel: PuzzleViewModel
        get() = viewModelDelegate.value

    private lateinit var mViewBinding: FragmentStitchBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentStitchBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // they never write to a stale binding.
        puzzleViewModel.getPairsLiveData().observe(viewLifecycleOwner, Observer<List<Pair<Int, Bitmap>>> {
            mViewBinding.stitchView.setImageData(it)
        })

        puzzleViewModel.getStitchedLiveData().observe(viewLifecycleOwner, Observer<Pair<Int, Bitmap>> { pair ->
            puzzleViewModel.onUserOperate()
            mViewBinding.stitchView.run {
                replaceImage(pair)
            }
        })

        puzzleViewModel.getFinishedLiveData().observe(viewLifecycleOwner, Observer<Boolean> {
            // A false value is ignored; only true saves the captured bitmap.
            if (it) {
                puzzleViewModel.saveStitchedImage(mViewBinding.stitchView.captureBitmap(), mViewBinding.stitchView.itemCount)
            }
        })

        mViewBinding.stitchView.userOptCallBack = {
            puzzleViewModel.onUserOperate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reading this before onCreateView throws, because the binding is still uninitialized.
     */
    val currentModeTwo: Boolean
        get() = mViewBinding.stitchView.curMode == 2

}
