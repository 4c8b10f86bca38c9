/*
 * Extends IObject with a nullable list of VLuckWithdrawal.ResultDTO.UserWithdrawDTO entries,
 * reusing that nested type rather than defining its own.
 */
package com.yd.make.mi.model;

import com.yd.make.mi.model.result.IObject;
import java.util.List;

public class VWithdrawalList extends IObject {
    private List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO> result;

    public List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO> getResult() {
        return result;
    }

    public void setResult(List<VLuckWithdrawal.ResultDTO.UserWithdrawDTO> result) {
        this.result = result;
    }
}
