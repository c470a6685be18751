/*
 * Lets other code move a slot: the mixin implements DcqSlotAccess on class_1735, and @Mutable
 * lifts the final modifier from the two shadowed coordinate fields, which setX, setY and setCords
 * then assign directly.
 */
package dcq.invcore_mixin.Internal;

import dcq.invcore.Interfaces.DcqSlotAccess;

import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1735.class)
public abstract class SlotM implements DcqSlotAccess {
    @Shadow
    @Final
    @Mutable
    public int field_7873;

    @Shadow
    @Final
    @Mutable
    public int field_7872;

    @Override
    public void setX(int x) {
        field_7873 = x;
    }

    @Override
    public void setY(int y) {
        field_7872 = y;
    }

    @Override
    public void setCords(int x, int y) {
        this.field_7873 = x;
        this.field_7872 = y;
    }
}
