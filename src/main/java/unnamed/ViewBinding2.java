package unnamed;

import android.view.View;

public interface ViewBinding2 {
    void bindView(View view);

    void dispose();

    void unbind();
}
