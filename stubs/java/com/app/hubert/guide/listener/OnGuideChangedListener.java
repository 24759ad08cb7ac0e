// Replacement for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): hears a guide appear
// and go (see core.Controller).
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
