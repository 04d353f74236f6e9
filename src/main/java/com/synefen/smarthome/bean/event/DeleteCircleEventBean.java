/*
 * Event naming an item to delete by its knowledge-base id. The no-argument form leaves the id
 * null.
 */
package com.synefen.smarthome.bean.event;

import lombok.Data;

@Data
public class DeleteCircleEventBean {

    public DeleteCircleEventBean() {
    }

    private String knowledgeBaseId;

    public DeleteCircleEventBean(String knowledgeBaseId) {
        this.knowledgeBaseId = knowledgeBaseId;
    }
}
