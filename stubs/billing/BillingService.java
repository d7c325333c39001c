package billing;

/**
 * Stand-in for the payment service, which is outside this program and is not rebuilt here. It
 * answers every purchase unpaid; only a test's own call to setPaid makes it answer paid.
 */
public final class BillingService {
    private static boolean paid;

    /** For tests: the answer that the following purchases get. */
    public static void setPaid(boolean answer) {
        paid = answer;
    }

    /** Asks to buy the offer with this code; true when it was paid. */
    public static boolean purchase(int code) {
        return paid;
    }
}
