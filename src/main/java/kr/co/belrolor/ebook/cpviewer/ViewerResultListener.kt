package kr.co.belrolor.ebook.cpviewer

/** Receives the end of the CPUB book load (LoadResultCoroutine): the fragment it sets up. */
class ViewerResultListener(@JvmField val fragment: CremaCPUBMainFragment)
