// Stand-in for Minecraft's ItemStack: an item, a count, the damage taken and the potion carried.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;
    public Potion potion;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public Item m_41720_() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getDamageValue() {
        return damage;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    /** Damage grows; at the item's durability the stack empties and onBroken runs. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, there is no Unbreaking or creative check, and a break empties the
        // stack rather than removing one item.
        if (item.maxDamage <= 0) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            count = 0;
            onBroken.accept(entity);
        }
    }
}
