/*
 * Outcome of an instruction list request; success carries no data, failure carries an error
 * message.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface InstructionListListener {
    void InstructionListListSuccess();
    void InstructionListListError(String error);
}
