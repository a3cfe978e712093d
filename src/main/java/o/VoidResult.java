package o;

/** 无返回值回调的结果。 */
public final class VoidResult {

    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
