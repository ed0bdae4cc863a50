/*
 * A LoadState for a failed book file: every ErrorResult equals every other, all of them share one
 * fixed hash code, and toString returns a constant message.
 */
package app.viewer.callbacks;

public final class ErrorResult extends LoadState {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ErrorResult)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -968078129;
    }

    @Override
    public final String toString() {
        return "Error(message=내부 오류로 책장으로 돌아갑니다. 도서 파일 오류)";
    }
}
