/*
 * Base for baked placements, holding their three parsed conditions and an enabled flag.
 */
package dcq.invcore.Internal;

import dcq.invcore.Api.Objects.DcqCondition;

public abstract class DcqInstance {
    public DcqCondition condition;
    public DcqCondition conditional;
    public DcqCondition callback;
    public boolean isDcqEnabled = true;
}
