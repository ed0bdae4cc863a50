package batch;

import app.entity.PurchaseRecord;

/** One book of the stored batch; filePath is where its download is written, null until then. */
public class BatchItem {
    public String uid;
    public String itemId;
    public String title;
    public String filePath;

    public BatchItem(PurchaseRecord record) {
        this.uid = record.uid;
        this.itemId = record.itemId;
        this.title = record.title;
    }
}
