/*
 * Carries two lists together: LabelChoiseBean pairs and label name strings. The constructor stores
 * both references as given, so later changes to either list show through the getters.
 */
package com.dorsavik.chudachu.uploading.bean;

import java.util.List;

public class UploadingEventBusBean {
    List<LabelChoiseBean> labelChoiseList;
    List<String> labelNames;

    public UploadingEventBusBean(List<LabelChoiseBean> labelChoiseList, List<String> labelNames) {
        this.labelChoiseList = labelChoiseList;
        this.labelNames = labelNames;
    }

    public List<LabelChoiseBean> getLabelChoiseList() {
        return labelChoiseList;
    }

    public List<String> getLabelNames() {
        return labelNames;
    }
}
