package kr.co.belrolor.ebook.ui.module;

import androidx.navigation.NavController;

public final class XBaseFragmentKt {
    // 더 이상 꺼낼 수 없을 때까지 같은 목적지를 백스택에서 반복해서 꺼낸다.
    public static final boolean popBackStackAllInstances(NavController navController, int id, boolean inclusive) {
        // Pops until popBackStack reports nothing was popped. The loop only exits on false, so the
        // return value is always false.
        boolean result;
        do {
            result = false;

            if (navController.popBackStack(id, inclusive)) {
                result = true;
            }
        } while (result);

        return result;
    }
}
