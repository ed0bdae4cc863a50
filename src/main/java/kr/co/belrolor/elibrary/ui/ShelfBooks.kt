package kr.co.belrolor.elibrary.ui

/**
 * Shelf loading, run from ShelfFragment's lifecycleScope.
 *
 * Later issues fill these in: the book database (query the shelf table sorted by the stored
 * KEY_BOOKSELFSORT_2023 index, in SortOptions.labels order, and filtered by the search text, off
 * the main thread) and the server (the log-on from the start-up link in ErrorHolder). Until then
 * the shelf shows an empty list.
 */

/** Runs when the app was started with a link carrying logon info; the loading dialog is open. */
suspend fun loadShelfBooks(fragment: ShelfFragment) {
    syncShelfBooks(fragment)
    fragment.mainActivity.dismissLoadingDialog()
}

/** Reads the shelf list again (after a sort change, a search, a reload) and shows it. */
suspend fun syncShelfBooks(fragment: ShelfFragment) {
    fragment.bookList = emptyList()
    fragment.refreshGridLayout()
}
