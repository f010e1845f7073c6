package net.zallenor.swptf.event;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.zallenor.swptf.networking.payload.TelekinesisPayload;
import net.zallenor.swptf.networking.payload.TelekinesisScrollDownPayload;
import net.zallenor.swptf.networking.payload.TelekinesisScrollUpPayload;
import net.zallenor.swptf.variable.PlayerCapability;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWScrollCallback;

/**
 * Client-side input: a hold key drives a smoothed zoom and, on release, tells the server how long
 * it was held; sprint plus scroll adjusts telekinesis.
 */
public class KeyInputHandler {
	public static final String KEY_CATEGORY_SWPTF = "key.category.swptf.abilities";
	public static final String KEY_TELEKINESIS = "key.swptf.telekinesis";

	public static class_304 telekinesisKey;

	/**
	 * Zoom progress runs 0..1; the in-ramp takes 13 ticks and the out-ramp 3, so releasing snaps
	 * back faster than pressing zooms in.
	 */
	private static final float MAX_ZOOM = 0.9067F;
	private static final int ZOOM_IN_TICKS = 13;
	private static final int ZOOM_OUT_TICKS = 3;

	// Хранение старого обработчика скролла
	private static GLFWScrollCallback vanillaScrollCallback = null;
	private static boolean scrollHookRegistered = false;

	// Состояние клавиши
	private static int keyPressTicks = 0;
	private static boolean isKeyPressedLastTick = false;

	// Ключевые переменные для плавности:
	// Текущий прогресс от 0.0 до 1.0
	private static float currentZoomProgress = 0.0F;
	// Значение из прошлого тика (нужно для интерполяции)
	private static float prevZoomProgress = 0.0F;

	public static void registerKeyInputs() {
		ClientTickEvents.END_CLIENT_TICK.register(minecraftClient -> {
			// Нет игрока или открыт экран — сбрасываем состояние
			if (minecraftClient.field_1724 == null || minecraftClient.field_1755 != null) {
				resetPressState();
				return;
			}

			// 1. Сохраняем предыдущий уровень зума ПЕРЕД изменением
			// Это критически важно для плавности. Мы берем "как было" и будем плавно переходить к "как стало".
			prevZoomProgress = currentZoomProgress;

			// 2. Обработка ввода (Логика нажатия)
			if (telekinesisKey.method_1434()) {
				isKeyPressedLastTick = true;
				keyPressTicks++;

				if (minecraftClient.field_1724.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS)) {
					// Режим приближения
					float stepIn = 1.0F / ZOOM_IN_TICKS;
					currentZoomProgress = Math.min(1.0F, currentZoomProgress + stepIn);
				} else {
					// Режим отдаления (быстрый сброс)
					float stepOut = 1.0F / ZOOM_OUT_TICKS;
					currentZoomProgress = Math.max(0.0F, currentZoomProgress - stepOut);
				}

			} else {
				// --- Клавиша не нажата ---
				if (isKeyPressedLastTick) {
					// Логика отпускания: отправка пакетов
					if (keyPressTicks < 5) {
						ClientPlayNetworking.send(new TelekinesisPayload("short_press"));
					} else {
						if (minecraftClient.field_1724.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS)) {
							ClientPlayNetworking.send(new TelekinesisPayload("long_press_tick_" + keyPressTicks + "_tick"));
						} else {
							ClientPlayNetworking.send(new TelekinesisPayload("short_press"));
						}
					}

					// Сброс логических счетчиков клавиши
					keyPressTicks = 0;
					isKeyPressedLastTick = false;
				}

				// Логика затухания (если зум еще не полностью сброшен)
				float stepOut = 1.0F / ZOOM_OUT_TICKS;
				currentZoomProgress = Math.max(0.0F, currentZoomProgress - stepOut);
			}

			// 3. Хук скролла
			if (!scrollHookRegistered && minecraftClient.method_22683() != null) {
				registerScrollHook(minecraftClient);
				scrollHookRegistered = true;
			}
		});
	}

	// --- Хелпер для рендера ---
	public static float getInterpolatedZoom(float tickDelta) {
		// Формула линейной интерполяции (Lerp):
		// Результат = Старое + (Новое - Старое) * ПроцентВремени
		float interpolatedProgress = prevZoomProgress + (currentZoomProgress - prevZoomProgress) * tickDelta;

		// Ограничиваем результат диапазоном [0, 1]
		return  Math.clamp(interpolatedProgress, 0.0f, 1.0f);
	}

	public static float getMaxZoom() {
		return MAX_ZOOM;
	}

	private static void resetPressState() {
		keyPressTicks = 0;
		isKeyPressedLastTick = false;

		// Важно сбросить и текущее, и прошлое значение, чтобы избежать скачка при возврате в игру
		currentZoomProgress = 0.0F;
		prevZoomProgress = 0.0F;
	}

	private static void registerScrollHook(class_310 client) {
		long windowHandle = client.method_22683().method_4490();
		// The previous GLFW callback is kept and chained, so vanilla scrolling still works unless
		// this handler consumes the event.
		vanillaScrollCallback = GLFW.glfwSetScrollCallback(windowHandle, (window, xoffset, yoffset) -> {
			boolean cancelVanilla = false;

			// my scroll logic
			if (client.field_1724 != null && client.field_1755 == null) {
				cancelVanilla = onInGameScroll(client, yoffset);
			}

			// Call old callback if we didn't cancel the action
			if (!cancelVanilla && vanillaScrollCallback != null) {
				vanillaScrollCallback.invoke(window, xoffset, yoffset);
			}
		});
	}

	private static boolean onInGameScroll(class_310 client, double amount) {
		// 1. Получаем клавишу "Спринт"
		class_304 sprintKey = client.field_1690.field_1867;

		// 2. Получаем код клавиши через Fabric API
		class_3675.class_306 boundKey = KeyBindingHelper.getBoundKeyOf(sprintKey);

		// Работаем только с клавишами клавиатуры
		if (boundKey.method_1442() == class_3675.class_307.field_1668) {

			int keyCode = boundKey.method_1444();
			long windowHandle = client.method_22683().method_4490();

			// 3. ПРОВЕРЯЕМ: Зажата ли клавиша на самом деле?
			if (GLFW.glfwGetKey(windowHandle, keyCode) == GLFW.GLFW_PRESS) {

				// Теперь проверяем, есть ли телекинез и скроллим
				if (client.field_1724.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS)) {
					if (amount > 0) {
						ClientPlayNetworking.send(new TelekinesisScrollUpPayload("scroll_up"));
					} else if (amount < 0) {
						ClientPlayNetworking.send(new TelekinesisScrollDownPayload("scroll_down"));
					}
					// Scroll is consumed even when the offset is zero, as long as sprint is held
					// with telekinesis on.
					return true; // Блокируем обычную прокрутку
				}
			}
		}
		return false; // Обычная прокрутка разрешена
	}

	public static void register() {
		// Must run before registerKeyInputs, since the tick handler reads telekinesisKey.
		telekinesisKey = KeyBindingHelper.registerKeyBinding(new class_304(
				KEY_TELEKINESIS,
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_R,
				KEY_CATEGORY_SWPTF
		));

		registerKeyInputs();
	}
}
