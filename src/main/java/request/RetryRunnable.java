package request;

/**
 * Sends a request's last body again; a request that was never sent has nothing to send.
 */
public class RetryRunnable implements Runnable {
    private final RetryRequest request;

    public RetryRunnable(RetryRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.transport != null) {
            // Reuses the stored url, headers and body; send stores them again, so repeated retries
            // send the same request.
            request.transport.send(request.url, request.headers, request.body, request);
        }
    }
}
