/*
 * Edits or adds one note. skip navigates here with a title and an optional note in the arguments
 * bundle, initArgs parses that bundle, and the base class reads the values back through
 * getDataBean and getLabTitle. Validation failures arrive as string resource ids, and saveFail
 * maps each one to an inline error on the matching field.
 */
package com.zalrevex.code.ui.note.edit

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentNoteEditBinding
import com.zalrevex.code.db.TNote
import com.zalrevex.code.ui.base.EditBaseFragment
import com.zalrevex.lib.base.mvvm.MVVMConfig

class NoteEditFragment : EditBaseFragment<TNote, NoteEditViewModel, FragmentNoteEditBinding>() {
    companion object {
        /**
         * labelTitle is a string resource id that is resolved here; leaving itemBean null puts a
         * null note in the bundle.
         */
        fun skip(fragment: Fragment, labelTitle: Int, itemBean: TNote? = null) {
            fragment.findNavController().navigate(
                R.id.action_nav_note_to_noteEditFragment,
                NoteEditFragmentArgs.Builder()
                    .setLabTitle(fragment.getString(labelTitle))
                    .setNoteValue(itemBean)
                    .build().toBundle()
            )
        }
    }

    /**
     * Set only by initArgs, and reading it earlier throws UninitializedPropertyAccessException, so
     * initArgs must run before getDataBean or getLabTitle.
     */
    private lateinit var args: NoteEditFragmentArgs
    override fun createMVVMConfig(): MVVMConfig<NoteEditViewModel, FragmentNoteEditBinding> {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives the fragment's configuration changes.
        return MVVMConfig(
            R.layout.fragment_note_edit,
            // BR id of the view model variable in the layout
            35,
            ViewModelProvider(this)[NoteEditViewModel::class.java]
        )
    }

    override fun initArgs() {
        args = NoteEditFragmentArgs.fromBundle(requireArguments())
    }

    override fun getDataBean(): TNote? {
        return args.noteValue
    }

    override fun getLabTitle(): String {
        return args.labTitle
    }

    override fun initEditView(): List<View> {
        return listOf(mDataBinding.noteEtTitle, mDataBinding.noteEtContents)
    }

    override fun saveFail(errorCode: Int, errorMsg: String) {
        // The cases match the ids that NoteEditViewModel.checkDataValidity posts. Each one sets
        // that same string as the field's error and refocuses the field with the keyboard shown.
        // Any other code is passed with errorMsg to toastError.
        when (errorCode) {
            R.string.note_title -> {
                mDataBinding.noteEtTitle.apply {
                    error = getString(errorCode)
                    toggleSofterInputState(true)
                }
            }
            R.string.note_contents -> {
                mDataBinding.noteEtContents.apply {
                    error = getString(errorCode)
                    toggleSofterInputState(true)
                }
            }
            else -> toastError(errorCode, errorMsg)
        }
    }

    /**
     * Focuses the field with the cursor at the end and shows or hides the soft keyboard after a short delay.
     */
    private fun EditText.toggleSofterInputState(showKeyboard: Boolean) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Posted with a 100 ms delay on this view's handler, so the body runs later on the main
        // thread; setSelection(text.length) puts the cursor after the last character.
        postDelayed({
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(0)
            setSelection(text.length)
            if (showKeyboard) {
                inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
            } else {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }, 100)
    }

    override fun getPermModuleName(): String {
        return "mNote"
    }

    override fun getFragmentName(): Int {
        return R.string.menu_note
    }
}
