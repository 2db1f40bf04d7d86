// Stand-in for Minecraft (host), not its code: an entity with health, attributes, equipment, item use and death.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class LivingEntity extends Entity {
    private final AttributeModifierManager attributes;
    private final NonNullList<ItemStack> hands = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
    private final NonNullList<ItemStack> armor = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    private float health;
    private float lastDamage;
    private int air = 300;
    public int field_70725_aQ;
    protected boolean field_70729_aU;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;
    private Hand activeHand = Hand.MAIN_HAND;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        attributes = new AttributeModifierManager(GlobalEntityTypeAttributes.func_233835_a_((EntityType<? extends LivingEntity>) func_200600_R()));
        health = func_110138_aP();
    }

    @Override
    protected void func_70088_a() {}

    @Override
    protected void func_70037_a(CompoundNBT compound) { func_70606_j(compound.func_74760_g("Health")); }

    @Override
    protected void func_213281_b(CompoundNBT compound) { compound.func_74776_a("Health", health); }

    @Override
    public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }

    // ---- attributes and health

    @Nullable
    public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return attributes.func_233779_a_(attribute); }

    @Nullable
    public IAttributeInstance func_110148_a(IAttribute attribute) { return attributes.func_111151_a(attribute); }

    public AttributeModifierManager func_110140_aT() { return attributes; }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

    public float func_110138_aP() { return (float) func_110148_a(Attributes.field_233818_a_).func_111126_e(); }

    public void func_70691_i(float amount) {
        // Forge posts a heal event here that can change or cancel the amount; this stub posts
        // none.
        if (health > 0.0F) func_70606_j(health + amount);
    }

    @Override
    public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }

    @Override
    public boolean func_70067_L() { return !field_70128_L; }

    // ---- equipment

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return slot.func_188453_a() == EquipmentSlotType.Group.HAND ? hands.get(slot.func_188454_b()) : armor.get(slot.func_188454_b());
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot.func_188453_a() == EquipmentSlotType.Group.HAND) hands.set(slot.func_188454_b(), stack);
        else armor.set(slot.func_188454_b(), stack);
    }

    public Iterable<ItemStack> func_184193_aE() { return armor; }

    public ItemStack func_184586_b(Hand hand) { return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND); }

    public void func_184611_a(Hand hand, ItemStack stack) { func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack); }

    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }

    public ItemStack func_184592_cb() { return func_184586_b(Hand.OFF_HAND); }

    public HandSide func_184591_cq() { return HandSide.RIGHT; }

    // ---- using an item

    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || func_184585_cz()) return;
        field_184627_bm = stack;
        field_184628_bn = stack.func_77973_b().func_77626_a(stack);
        activeHand = hand;
    }

    public boolean func_184585_cz() { return !field_184627_bm.func_190926_b(); }

    /** Lets go of the used item: the item learns how long it was held. */
    public void func_184597_cx() {
        if (func_184585_cz()) field_184627_bm.func_77973_b().func_77615_a(field_184627_bm, field_70170_p, this, field_184628_bn);
        func_184602_cy();
    }

    public void func_184602_cy() {
        field_184627_bm = ItemStack.field_190927_a;
        field_184628_bn = 0;
    }

    // ---- damage and death

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Minecraft also cuts the amount for armor and potions and applies knockback; none of that
        // happens here.
        if (field_70170_p.func_201670_d() || !func_70089_S()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        amount = event.getAmount();
        float dealt;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) return false;
            dealt = amount - lastDamage;
        } else {
            field_70172_ad = 20;
            dealt = Math.max(0.0F, amount);
        }
        lastDamage = amount;
        func_70606_j(health - dealt);
        MinecraftServer.log("[server] damage %s -%.2f from %s (health %.2f/%.1f)", this, dealt, source, health, func_110138_aP());
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }

    public void func_70645_a(DamageSource source) {
        // Minecraft's death also drops loot and credits the killer; here the entity is only marked
        // dead.
        if (field_70729_aU || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        field_70729_aU = true;
        MinecraftServer.log("[server] died %s (%s)", this, source);
    }

    public boolean func_70652_k(Entity target) {
        return target.func_70097_a(DamageSource.func_76358_a(this), (float) func_110148_a(Attributes.field_233823_f_).func_111126_e());
    }

    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        // Minecraft also posts a fall event, lowers the distance for jump boost and plays a
        // landing sound; here only the 3-block allowance counts.
        int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        if (damage <= 0) return false;
        func_70097_a(DamageSource.field_76379_h, damage);
        return true;
    }

    /**
     * Always one less here; Minecraft may keep the air for an enchantment.
     */
    protected int func_70682_h(int currentAir) { return currentAir - 1; }

    public boolean func_70685_l(Entity other) {
        Vector3d from = new Vector3d(func_226277_ct_(), func_226280_cw_(), func_226281_cx_());
        Vector3d to = new Vector3d(other.func_226277_ct_(), other.func_226280_cw_(), other.func_226281_cx_());
        return field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this)).func_216346_c() == RayTraceResult.Type.MISS;
    }

    // ---- ticking

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (field_70172_ad > 0) --field_70172_ad;
        if (!field_70170_p.func_201670_d() && func_70089_S()) {
            if (func_70090_H()) {
                air = func_70682_h(air);
                if (air <= -20) {
                    air = 0;
                    func_70097_a(DamageSource.field_76369_e, 2.0F);
                }
            } else {
                // Minecraft refills air by 4 a tick up to the maximum; here it jumps back to 300
                // at once.
                air = 300;
            }
        }
        if (health <= 0.0F && ++field_70725_aQ >= 20 && !(this instanceof net.minecraft.entity.player.PlayerEntity)) func_70106_y();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // When the count runs out, Minecraft finishes the item's use; here the use is only
        // cleared.
        if (func_184585_cz() && --field_184628_bn <= 0) func_184602_cy();
        func_70636_d();
    }

    /** Falls and slides; the client moves only its own player, the server every living entity. */
    public void func_70636_d() {
        if (field_70170_p.func_201670_d() && !(this instanceof net.minecraft.client.entity.player.ClientPlayerEntity)) return;
        Vector3d motion = func_213322_ci();
        if (!func_189652_ae()) motion = motion.func_72441_c(0.0D, -0.08D, 0.0D);
        func_213317_d(motion);
        func_213315_a(MoverType.SELF, motion);
        // Minecraft takes ground friction from the block below; this stub uses one fixed value and
        // ignores jumping, water and steering.
        double friction = func_233570_aj_() ? 0.546D : 0.91D;
        Vector3d after = func_213322_ci();
        func_213293_j(after.field_72450_a * friction, after.field_72448_b * 0.98D, after.field_72449_c * friction);
    }
}
