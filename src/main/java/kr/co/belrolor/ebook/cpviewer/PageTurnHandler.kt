package kr.co.belrolor.ebook.cpviewer

import app.pageturn.PageTurnListener

/**
 * Turns the CPUB viewer's pages for taps and flings on its page views. y is the tapped row, or -1
 * for a fling; the move does not depend on it.
 */
class PageTurnHandler(@JvmField val host: CremaCPUBMainFragment) : PageTurnListener {
    fun previousPage(y: Int) {
        host.movePage(true)
    }

    fun nextPage(y: Int) {
        host.movePage(false)
    }
}
