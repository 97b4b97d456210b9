// Stand-in for Minecraft with Forge: loads the mod as Forge does, and plays from typed commands.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    private static final Map<String, IGuiOverlay> OVERLAYS = loadMods();
    private final PrintStream out;
    private final Level server = new Level(false);
    private final Level client = new Level(true);
    private final ServerPlayer self = new ServerPlayer(true);
    private final ServerPlayer player = new ServerPlayer(false);
    private final LivingEntity mob = new LivingEntity();
    private final LocalPlayer local = new LocalPlayer();

    /**
     * Unlike Minecraft's main, which parses launch options and starts the game client, this one
     * reads one command per line from standard input and takes the game folder from the first
     * argument.
     */
    public static void main(String[] args) {
        Main game = new Main(Path.of(args.length > 0 ? args[0] : "."), System.out);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(game::command);
    }

    /** Loads each mod of each META-INF/mods.toml from the classes beside it. */
    private static Map<String, IGuiOverlay> loadMods() {
        try {
            for (URL url : Collections.list(Main.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Path root = Path.of(url.toURI()).getParent().getParent();
                List<Class<?>> classes = new ArrayList<>();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                        String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                        classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
                    }
                }
                for (Config mod : new TomlParser().parse(url).<List<Config>>get("mods")) {
                    String modId = mod.get("modId");
                    ModLoadingContext.get().modId = modId;
                    for (Class<?> c : classes)
                        if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) c.getConstructor().newInstance();
                    for (Class<?> c : classes) {
                        Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                        // Every matching subscriber is registered whatever its value(), unlike
                        // Forge, which skips a subscriber whose value() lacks the running Dist, so
                        // the client-only subscriber loads here as well.
                        if (subscriber != null && subscriber.modid().equals(modId))
                            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        RegisterGuiOverlaysEvent event = new RegisterGuiOverlaysEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        return event.overlays;
    }

    /** A new world, with the configs in gameDir/config. */
    public Main(Path gameDir, PrintStream out) {
        this.out = out;
        ModLoadingContext.get().configs.forEach((file, spec) -> spec.load(gameDir.resolve("config").resolve(file)));
        server.players.addAll(List.of(self, player));
        client.players.add(local);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = local;
        minecraft.f_91073_ = client;
        minecraft.f_91066_.f_92063_ = false;
    }

    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "attack" -> out.println(attack(arg.equals("player") ? player : mob, self) ? "attack cancelled" : "attacked " + arg);
            case "hurt" -> out.println(attack(self, Map.of("mob", mob, "player", player, "self", self).get(arg)) ? "hurt cancelled" : "hurt by " + arg);
            case "creative" -> {
                self.creative = local.creative = arg.equals("on");
                out.println("creative " + arg);
            }
            case "hidegui" -> {
                Minecraft.m_91087_().f_91066_.f_92063_ = arg.equals("on");
                out.println("hidegui " + arg);
            }
            case "tick" -> {
                for (int i = Integer.parseInt(arg); i > 0; i--) {
                    for (Level level : List.of(server, client)) {
                        for (TickEvent.Phase phase : TickEvent.Phase.values())
                            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(level, phase));
                        level.gameTime++;
                    }
                }
                out.println("ticked " + arg);
            }
            case "place", "use" -> {
                Item item = words[0].equals("place") ? new BlockItem() : new Item();
                ForgeRegistries.ITEMS.keys.put(item, new ResourceLocation(arg));
                var event = new PlayerInteractEvent.RightClickBlock(self, new ItemStack(item));
                boolean cancelled = MinecraftForge.EVENT_BUS.post(event) || event.useItem == Event.Result.DENY;
                out.println((cancelled ? "cancelled " : "placed ") + arg);
            }
            case "render" -> {
                int width = words.length > 2 ? Integer.parseInt(words[1]) : 854;
                int height = words.length > 2 ? Integer.parseInt(words[2]) : 480;
                out.println("render " + width + "x" + height);
                GuiGraphics graphics = new GuiGraphics(out);
                // partialTick is always 0 here, while Minecraft passes the fraction of the current
                // tick.
                OVERLAYS.values().forEach(overlay -> overlay.render(new ForgeGui(), graphics, 0, width, height));
            }
            case "state" -> {
                state("self server", self);
                state("self client", local);
                state("player server", player);
            }
            default -> out.println("commands: attack, hurt, creative, hidegui, tick, place, use, render, state");
        }
    }

    private boolean attack(LivingEntity target, Entity attacker) {
        return MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(target, new DamageSource(attacker)));
    }

    /** Prints the plain fields of each capability the entity holds. */
    private void state(String who, Entity entity) {
        out.print(who + ":");
        CapabilityManager.CAPABILITIES.values().forEach(cap -> entity.getCapability(cap).ifPresent(data -> {
            for (Field field : data.getClass().getDeclaredFields()) {
                if (field.getType().isPrimitive() && field.trySetAccessible()) {
                    try {
                        out.print(" " + field.getName() + "=" + field.get(data));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }));
        out.println();
    }
}
