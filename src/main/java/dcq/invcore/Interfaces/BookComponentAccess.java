/*
 * Access methods for a component: add a sized, positioned recipe button backed by a DcqObject and
 * recipe collection, run its regular init, and check, set or fetch its book and component.
 */
package dcq.invcore.Interfaces;

import dcq.invcore.Api.Objects.DcqObject;

import net.minecraft.class_344;
import net.minecraft.class_507;
import net.minecraft.class_8666;

public interface BookComponentAccess {
    void addRecipeButton(int x, int y, int width, int height, DcqObject dcqObject, class_8666 recipeCollection);
    void regularInit();
    boolean hasBook();
    void setBook(class_344 book);
    class_507<?> getComponent();
}
