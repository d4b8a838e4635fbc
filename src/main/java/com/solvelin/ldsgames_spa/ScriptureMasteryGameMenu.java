/*
 * Shows the top-level scripture mastery menu: a title, an options button and five book buttons,
 * four on a two-by-two grid and one centered horizontally on the lower row. onLoadScene loads the
 * special and menu resources first, since every font and texture region used afterward comes from
 * ResourceManager. Four of the book buttons, when clicked, play the click sound unless
 * OptionsLayer is muted and then have SceneManager show a new ScriptureMasteryGameHintsMenu built
 * with that button's number, which the hints menu later passes on to the game and review scenes.
 * The loading-screen, show, hide and unload hooks hold no logic.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;

public class ScriptureMasteryGameMenu extends ManagedMenuScene {

    /**
     * Shared instance built with the no-argument constructor, so it carries the touch-binding
     * flags set there.
     */
    private static final ScriptureMasteryGameMenu INSTANCE = new ScriptureMasteryGameMenu();

    public static ScriptureMasteryGameMenu getInstance() {
        return INSTANCE;
    }

    private Text TitleText;

    private ButtonSprite OptionsButton;
    private ButtonSprite BookOfMormonButton;
    private ButtonSprite NewTestamentButton;
    private ButtonSprite OldTestamentButton;
    private ButtonSprite DoctrineAndCovenantsButton;
    private ButtonSprite AllButton;

    public ScriptureMasteryGameMenu() {
        super();

        // Binding on down keeps a press tied to the button it started on, so move and up events
        // still reach that button if the finger drifts.
        this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
    }

    @Override
    public Scene onLoadingScreenLoadAndShown() {
        return null;
    }

    @Override
    public void onLoadingScreenUnloadAndHidden() {
    }

    @Override
    public void onLoadScene() {
        // Both loaders run before any sprite exists because the title font and the two scripture
        // mastery button regions are read from ResourceManager below.
        ResourceManager.loadSpecialResources();
        ResourceManager.loadMenuResources();

        this.setBackground(new Background(0, 0, 0));

        TitleText = new Text(
                0,
                0,
                ResourceManager.fontLCallig72Yellow,
                "Dominio de las Escrituras",
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        // Centered by subtracting half the measured width from half the camera width, but placed
        // at a fixed y of 20 instead of a fraction of the height.
        TitleText.setPosition(
                (ResourceManager.getInstance().cameraWidth / 2) - (TitleText.getWidth() / 2),
                20);
        TitleText.setColor(242f / 255f, 214f / 255f, 75f / 255f);

        this.attachChild(TitleText);

        // Same placement as in the hints menu: x is 25 and y is cameraHeight minus (frame height +
        // 25), e.g. 480 - (64 + 25) = 391.
        OptionsButton = new ButtonSprite(
                25,
                ResourceManager.getInstance().cameraHeight -
                        (ResourceManager.optionsButtonTextureRegion.getTextureRegion(0).getHeight() + 25),
                ResourceManager.optionsButtonTextureRegion.getTextureRegion(0),
                ResourceManager.optionsButtonTextureRegion.getTextureRegion(1),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.attachChild(OptionsButton);
        OptionsButton.setOnClickListener(new ButtonSprite.OnClickListener() {

            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only the sound is skipped when muted; the options layer still opens.
                if(!OptionsLayer.getInstance().isMuted()) {
                    ResourceManager.clickSound.play();
                }
                SceneManager.getInstance().showOptionsLayer(false);
            }
        });
        this.registerTouchArea(OptionsButton);

        // Left column is centered on a quarter of the width and the upper row sits at 1.5 sevenths
        // of the height: for an 800 by 700 camera, x is 200 minus half the frame width and y is
        // 150.
        BookOfMormonButton = new ButtonSprite(
                (ResourceManager.getInstance().cameraWidth / 4) - (ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(0).getWidth() / 2),
                (ResourceManager.getInstance().cameraHeight / 7) * 1.5f,
                ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(0),
                ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(0),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()
        );
        this.attachChild(BookOfMormonButton);
        BookOfMormonButton.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!OptionsLayer.getInstance().isMuted()) {
                    ResourceManager.clickSound.play();
                }
                // Each click builds a new hints menu instead of reusing its singleton; the number
                // given here, 1, and the 2, 4 and 5 on the other buttons become that menu's
                // standard_works.
                SceneManager.getInstance().showScene(new ScriptureMasteryGameHintsMenu(1));
            }
        });
        this.registerTouchArea(BookOfMormonButton);

        // Right column centers on three quarters of the width, so with width 800 the button
        // centers on x = 600; it uses frame 2 of the first region.
        NewTestamentButton = new ButtonSprite(
                (ResourceManager.getInstance().cameraWidth / 4) * 3 - (ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(2).getWidth() / 2),
                (ResourceManager.getInstance().cameraHeight / 7) * 1.5f,
                ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(2),
                ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(2),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.attachChild(NewTestamentButton);
        NewTestamentButton.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!OptionsLayer.getInstance().isMuted()) {
                    ResourceManager.clickSound.play();
                }
                SceneManager.getInstance().showScene(new ScriptureMasteryGameHintsMenu(2));

            }
        });
        this.registerTouchArea(NewTestamentButton);

        // Lower row sits at four sevenths of the height, 400 for a height of 700; frame 3 of the
        // first region is used for both states.
        OldTestamentButton = new ButtonSprite(
                (ResourceManager.getInstance().cameraWidth / 4) - (ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(3).getWidth() / 2),
                (ResourceManager.getInstance().cameraHeight / 7) * 4,
                ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(3),
                ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(3),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.attachChild(OldTestamentButton);  // shown without a click handler or touch area

        // Right column of the lower row, using frame 1 of the first region; its click passes 4.
        DoctrineAndCovenantsButton = new ButtonSprite(
                (ResourceManager.getInstance().cameraWidth / 4) * 3 - (ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(1).getWidth() / 2),
                (ResourceManager.getInstance().cameraHeight / 7) * 4,
                ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(1),
                ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(1),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.attachChild(DoctrineAndCovenantsButton);
        DoctrineAndCovenantsButton.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!OptionsLayer.getInstance().isMuted()) {
                    ResourceManager.clickSound.play();
                }
                SceneManager.getInstance().showScene(new ScriptureMasteryGameHintsMenu(4));

            }
        });
        this.registerTouchArea(DoctrineAndCovenantsButton);

        // Taken from the second region; subtracting half its height as well as half its width
        // centers it on the point (W/2, 4H/7), so for 800 by 700 it centers on (400, 400), while
        // the two lower buttons beside it use 400 as their y directly.
        AllButton = new ButtonSprite(
                (ResourceManager.getInstance().cameraWidth / 2) - (ResourceManager.scriptureMasteryButtonTextureRegion2.getTextureRegion(0).getWidth() / 2),
                (ResourceManager.getInstance().cameraHeight / 7) * 4 - (ResourceManager.scriptureMasteryButtonTextureRegion2.getTextureRegion(0).getHeight() /2),
                ResourceManager.scriptureMasteryButtonTextureRegion2.getTextureRegion(0),
                ResourceManager.scriptureMasteryButtonTextureRegion2.getTextureRegion(0),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.attachChild(AllButton);
        AllButton.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!OptionsLayer.getInstance().isMuted()) {
                    ResourceManager.clickSound.play();
                }
                SceneManager.getInstance().showScene(new ScriptureMasteryGameHintsMenu(5));

            }
        });
        // Without this registration the button would be drawn but its click listener would never
        // fire.
        this.registerTouchArea(AllButton);
    }

    @Override
    public void onShowScene() {

    }

    @Override
    public void onHideScene() {

    }

    @Override
    public void onUnloadScene() {
    }
}
