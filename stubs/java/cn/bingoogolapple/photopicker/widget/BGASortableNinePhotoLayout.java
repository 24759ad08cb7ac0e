// Replacement for BGAPhotoPicker's BGASortableNinePhotoLayout (cn.bingoogolapple:bga-photopicker;
// the served 1.1.9 does not fit): the photo-adding grid of a post. The app only binds it
// (ShowFoodActivity's binding), so it is a plain RecyclerView for now, as in the library.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BGASortableNinePhotoLayout extends RecyclerView {

    public BGASortableNinePhotoLayout(Context context) {
        super(context);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
