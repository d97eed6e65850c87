package com.evdenor.manager;

/**
 * Interface for reporting the success or failure response for actions performed via
 * {@link EvdeNorManager}
 */

public interface PIOCompletionListener {

    /**
     * Called on completion of an operation on EvdeNorManager which fails
     * @param errorMessage Failure related message
     */
    void onFailure(String errorMessage);

    /**
     * Called on completion of an operation on EvdeNorManager which succeeds
     * @param responseMessage Success related message
     */
    void onSuccess(String responseMessage);
}
