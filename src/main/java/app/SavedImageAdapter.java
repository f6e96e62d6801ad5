/*
 * RecyclerView adapter over a list of saved image file paths; each row shows the image, its size
 * in kilobytes and share and delete buttons. Taps go through small listener objects that capture
 * the row position. The image opens ShareItemClickListener, and the share button calls
 * ItemActionListener.share. The delete button goes through DeleteClickListener and an ad before
 * reaching ItemActionListener.delete.
 */
package app;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bodyshape.retouch.weightloss.bodyworkout.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SavedImageAdapter extends RecyclerView.Adapter {
    /**
     * Receives delete and share requests by position; ShareActionListener and DeleteAdCallback
     * call it.
     */
    public ItemActionListener listener;
    /**
     * Listeners keep the bound position and index this list later, so removing entries needs a
     * notify and rebind before an old position is used.
     */
    public ArrayList<String> paths;
    public ArrayList<String> selected = new ArrayList();
    public Context context;

    public SavedImageAdapter(Context context, ItemActionListener onItemSelectListener, ArrayList<String> arrayList) {
        this.context = context;
        this.listener = onItemSelectListener;
        this.paths = arrayList;
        new SparseBooleanArray(this.selected.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SavedImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adp_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SavedImageHolder savedImageHolder = (SavedImageHolder) viewHolder;
        // setImageURI loads the file on the UI thread while the row is bound.
        savedImageHolder.image.setImageURI(Uri.parse(this.paths.get(position)));
        // Fresh listeners are made on each bind with the current position, so a rebind after a
        // removal updates them.
        savedImageHolder.image.setOnClickListener(new ShareItemClickListener(this, position));
        savedImageHolder.shareButton.setOnClickListener(new ShareActionListener(this, position));
        savedImageHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        File file = new File(Environment.getExternalStorageDirectory() + "/Body Shape");
        String str = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
        File file2 = new File(file, str);
        file2.renameTo(file2);
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Body Shape ");
        stringBuilder.append(str);
        stringBuilder.toString();
        // The size uses integer division by 1024, so 5000 bytes shows 4 KB. A missing file has
        // length 0 and shows 0 KB.
        str = String.valueOf(Integer.parseInt(String.valueOf(new File(String.valueOf(new File(this.paths.get(position)))).length() / 1024))) + " KB";
        savedImageHolder.sizeText.setText(str);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    /**
     * Callbacks the owning screen implements; positions are those captured when the row was bound.
     */
    public interface ItemActionListener {
        void delete(int position);

        void share(int position);
    }

    /**
     * Holder that caches the row's image, share, delete and size views, looked up once at
     * creation.
     */
    public class SavedImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView shareButton;
        public ImageView deleteButton;
        public TextView sizeText;

        public SavedImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            shareButton = view.findViewById(R.id.tv_share);
            deleteButton = view.findViewById(R.id.tv_delete);
            sizeText = view.findViewById(R.id.tv_size);
        }
    }
}
