/*
 * Shows the books of one lending status tab in a RecyclerView, one row per HashMap of server
 * fields bound by name, with missing fields shown as empty text. showTab swaps in a copy of the
 * tab's loaded books and redraws every row. Rows of the lent tab get a download button and a
 * return button, and rows of the reserve tab get a cancel button. Return and cancel ask for
 * confirmation first and then pass the goods id and the action to the fragment's
 * requestGoodsStatus; download goes straight to downloadLentBook.
 */
package storestatus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.binding.ListItemBinding;
import kr.co.belrolor.elibrary.MainActivity;
import kr.co.belrolor.elibrary.ui.StoreLoadersKt;
import kr.co.belrolor.elibrary.ui.StoreStatusFragment;
import kr.co.belrolor.lib.ui.Alert;
import kr.co.belrolor.library.common.R;

/**
 * The books of the shown status tab. A lent book can be downloaded onto the shelf or returned and a
 * reservation cancelled, after a confirmation; returned books have no action.
 */
public final class StatusListAdapter extends RecyclerView.Adapter<StatusListAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;

        public Holder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final StoreStatusFragment fragment;
    public StatusTab tab;
    public ArrayList items = new ArrayList();

    public StatusListAdapter(StoreStatusFragment fragment) {
        this.fragment = fragment;
    }

    public void showTab(StatusTab tab) {
        this.tab = tab;
        // A copy, so books later added to tab.items only show after showTab runs again.
        this.items = new ArrayList(tab.items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_list_item, parent, false);
        return new Holder(ListItemBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HashMap item = (HashMap) items.get(position);
        ListItemBinding binding = holder.binding;
        binding.title.setText(text(item, "title"));
        binding.author.setText(text(item, "author"));
        binding.publisher.setText(text(item, "publisher"));
        binding.fileType.setText(text(item, "file_type"));
        // the lending period or the reservation order
        binding.limited.setText(text(item, "status_info"));
        // Holders are recycled, so the button is hidden on every bind before the lent check;
        // otherwise a row bound on another tab could keep a download button.
        binding.bottomRightButton2.setVisibility(View.GONE);
        if (tab != null && tab.code.equals("lent")) {
            binding.bottomRightButton2.setVisibility(View.VISIBLE);
            binding.bottomRightButton2.setText("다운로드");
            binding.bottomRightButton2.setOnClickListener(v -> StoreLoadersKt.downloadLentBook(fragment, item));
        }
        Object cover = item.get("cover_url");
        if (cover != null) {
            ((MainActivity) fragment.requireActivity()).loadImage((String) cover, binding.coverImage);
        }

        // The tab code picks the server action: lent gives "return", reserve gives "cancel", and
        // any other code or no tab gives none. For example, a reserve row with a goods_id gets the
        // 예약 취소 button.
        String action = tab == null ? null : tab.code.equals("lent") ? "return" : tab.code.equals("reserve") ? "cancel" : null;
        String goodsId = (String) item.get("goods_id");
        // With no action or no goods id there is nothing to send, so the button is hidden and the
        // bind ends here.
        if (action == null || goodsId == null) {
            binding.bottomRightButton.setVisibility(View.GONE);
            return;
        }
        String label = action.equals("return") ? "반납" : "예약 취소";
        binding.bottomRightButton.setVisibility(View.VISIBLE);
        binding.bottomRightButton.setText(label);
        binding.bottomRightButton.setOnClickListener(v -> Alert.OKCancel(fragment.requireContext(),
                text(item, "title") + "\n" + label + "하시겠습니까?", which -> {
                    // Only OK sends the request; cancelling the dialog changes nothing.
                    if (which == Alert.OK) {
                        fragment.requestGoodsStatus(goodsId, action);
                    }
                }));
    }

    /**
     * null becomes "" and any other value its toString, so fields that are not strings still show.
     */
    private static String text(HashMap item, String key) {
        Object value = item.get(key);
        return value == null ? "" : value.toString();
    }
}
