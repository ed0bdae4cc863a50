package kr.co.belrolor.ebook.cpviewer.dialog

import androidx.fragment.app.DialogFragment

/** Dialog for reporting an error on a viewer page. */
class CorrectionDialogFragment : DialogFragment()
