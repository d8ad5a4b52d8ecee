/*
 * Wraps one entity and a numeric kind as a Kotlin Function1 that takes a Continuation, so the
 * upsert for that entity type can be handed on as a suspendable block. The constructor only
 * captures the DAO, the entity and the kind, and nothing runs until invoke is called. invoke casts
 * its argument to a Continuation, switches on kind, casts the entity to the matching class and
 * returns whatever the ValhallaDao.DefaultImpls upsert method returns. The fields are final, so
 * each call repeats the same upsert.
 */
package me.brivoto.acvalhallaguide.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class EntityTransaction implements Function1 {
   // Selects which entity type the captured value is and which DAO call to make.
   public final int kind;
   /**
    * Stored untyped; its runtime class must match the type that kind selects, or the cast in
    * invoke throws ClassCastException.
    */
   public final Object entity;
   public final ValhallaDao_Impl dao;

   /**
    * Argument order differs from the field order, and kind is not range-checked here, so a value
    * outside 0 to 17 only shows its effect in invoke.
    */
   public EntityTransaction(ValhallaDao_Impl dao, Object entity, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object invoke(Object continuationArg) {
      int kind = this.kind;
      // The single argument must be a Continuation, or this cast throws ClassCastException before
      // any DAO call is made.
      Continuation continuation = (Continuation)continuationArg;
      ValhallaDao_Impl impl;
      switch(kind) {
      case 0:
         impl = this.dao;
         // getClass is called only for its effect: it throws NullPointerException when dao is
         // null, so a null DAO fails here rather than inside the upsert.
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertRagnarokLocationActivity(impl, (RagnarokLocationActivity)this.entity, continuation);
      case 1:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertFish(impl, (Fish)this.entity, continuation);
      case 2:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertDlcQuest(impl, (DlcQuest)this.entity, continuation);
      case 3:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertAchievement(impl, (Achievement)this.entity, continuation);
      case 4:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertWrathLocationActivity(impl, (WrathLocationActivity)this.entity, continuation);
      case 5:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertParisQuest(impl, (ParisQuest)this.entity, continuation);
      case 6:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertDiscoveryQuest(impl, (DiscoveryQuest)this.entity, continuation);
      case 7:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertDanuTemplar(impl, (DanuTemplar)this.entity, continuation);
      case 8:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertGear(impl, (Gear)this.entity, continuation);
      case 9:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertRagnarokQuest(impl, (RagnarokQuest)this.entity, continuation);
      case 10:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertParisLocationActivity(impl, (ParisLocationActivity)this.entity, continuation);
      case 11:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertSkyeActivity(impl, (SkyeActivity)this.entity, continuation);
      case 12:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertWrathQuest(impl, (WrathQuest)this.entity, continuation);
      case 13:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertTemplar(impl, (Templar)this.entity, continuation);
      case 14:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertMainQuest(impl, (MainQuest)this.entity, continuation);
      case 15:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertLocationActivity(impl, (LocationActivity)this.entity, continuation);
      case 16:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertGearPart(impl, (GearPart)this.entity, continuation);
      case 17:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertWrathSideQuest(impl, (WrathSideQuest)this.entity, continuation);
      // Any kind not listed above, such as 18, 42 or -1, lands here and is treated as a HutItem;
      // for example, kind 18 paired with a Fish entity throws ClassCastException.
      default:
         impl = this.dao;
         impl.getClass();
         return ValhallaDao.DefaultImpls.upsertHutItem(impl, (HutItem)this.entity, continuation);
      }
   }
}
