/*
 * Result of an account-export request. It carries the job-queue id from the JSON field idJobQueue
 * alongside the inherited newAuthToken.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.requestexportaccount;

import tv.cybedex.tucano.core.restservice.BaseResult;

import com.google.gson.annotations.SerializedName;

public final class Result extends BaseResult {

    @SerializedName("idJobQueue")
    private String idJobQueue;

    public final String getIdJobQueue() {
        return idJobQueue;
    }

    public final void setIdJobQueue(String idJobQueue) {
        this.idJobQueue = idJobQueue;
    }

    @Override
    public String toString() {
        // Prints both the inherited token and the queue id.
        return "Result{" +
                "newAuthToken = " + newAuthToken + ", " +
                "idJobQueue = " + idJobQueue + "}";
    }
}
