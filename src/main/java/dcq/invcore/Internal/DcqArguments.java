/*
 * Parsed settings of one placement entry, built by DcqCore.forbake and handed to bakePos or
 * instantiate.
 */
package dcq.invcore.Internal;

import dcq.invcore.Api.Objects.DcqCondition;

public record DcqArguments(DcqInstance dcqObject, String type, int tOffX, int tOffY, DcqCondition condition, DcqCondition conditional, DcqCondition callback) {
}
