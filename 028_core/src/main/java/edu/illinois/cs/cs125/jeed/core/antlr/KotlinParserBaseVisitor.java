/*
 * Supplies a default body for every visit method of KotlinParserVisitor, each of which hands its
 * context straight to visitChildren from ANTLR's AbstractParseTreeVisitor. A caller starts with
 * visit(tree). visitChildren then walks the node's children in list order and calls accept on
 * each, so the child is routed back into this visitor. It folds the children's results with
 * aggregateResult, starting from defaultResult. With the library defaults, defaultResult is null
 * and aggregateResult keeps only the latest child's value, so a node's result is its last child's
 * result. The class holds no fields, so the only state is whatever a subclass adds, and overriding
 * a method without calling visitChildren stops the walk below that node.
 */
package edu.illinois.cs.cs125.jeed.core.antlr;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * This class provides an empty implementation of {@link KotlinParserVisitor},
 * which can be extended to create a visitor which only needs to handle a subset
 * of the available methods.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
@SuppressWarnings("CheckReturnValue")
public class KotlinParserBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements KotlinParserVisitor<T> {

    /**
     * A subclass that counts something should also override aggregateResult, because the default
     * discards earlier results. If the three children of this context return 2, 5 and 1, this
     * method returns 1, not 8. Overriding aggregateResult to add its two arguments and
     * defaultResult to return 0 yields 0 + 2 + 5 + 1 = 8.
     */
    @Override
    public T visitKotlinFile(KotlinParser.KotlinFileContext ctx) {
        // When ctx has no children the loop in visitChildren never runs, so the value returned is
        // defaultResult(), which is null unless a subclass overrides it.
        return visitChildren(ctx);
    }

    /**
     * Each method here is independent: overriding visitScript changes what happens for
     * ScriptContext nodes only, and every other context type still reaches its own default.
     */
    @Override
    public T visitScript(KotlinParser.ScriptContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Token children are handed to visitTerminal, which by default returns defaultResult(). So if
     * ctx's children are a rule node yielding "x" followed by a token, the fold goes null, then
     * "x", then null, and this method returns null. A subclass wanting the rule child's value must
     * override aggregateResult or this method.
     */
    @Override
    public T visitShebangLine(KotlinParser.ShebangLineContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFileAnnotation(KotlinParser.FileAnnotationContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * shouldVisitNextChild(node, currentResult) is checked before every child, the first included.
     * A subclass can use it to end the walk of this node early, for example once currentResult is
     * non-null, and the value returned is then the result gathered so far.
     */
    @Override
    public T visitPackageHeader(KotlinParser.PackageHeaderContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitImportList(KotlinParser.ImportListContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * An override that needs both its own logic and the default walk should call
     * super.visitImportHeader(ctx) or visitChildren(ctx). Doing its work before that call handles
     * this node before its descendants; doing it after handles the descendants first.
     */
    @Override
    public T visitImportHeader(KotlinParser.ImportHeaderContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitImportAlias(KotlinParser.ImportAliasContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTopLevelObject(KotlinParser.TopLevelObjectContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeAlias(KotlinParser.TypeAliasContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDeclaration(KotlinParser.DeclarationContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Returning without calling visitChildren prunes the subtree: no visit method in this class
     * runs for any node beneath ctx.
     */
    @Override
    public T visitClassDeclaration(KotlinParser.ClassDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitEmptyClassDeclaration(KotlinParser.EmptyClassDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInterfaceDeclaration(KotlinParser.InterfaceDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * ctx is not checked here, and visitChildren reads ctx.getChildCount() first, so a null
     * context raises NullPointerException instead of returning defaultResult().
     */
    @Override
    public T visitPrimaryConstructor(KotlinParser.PrimaryConstructorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassBody(KotlinParser.ClassBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInterfaceBody(KotlinParser.InterfaceBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassParameters(KotlinParser.ClassParametersContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * The walk is plain recursion: each nesting level of the tree adds visit, accept and
     * visitChildren frames to the Java stack, so very deep input can end in StackOverflowError
     * unless a subclass prunes the descent.
     */
    @Override
    public T visitClassParameter(KotlinParser.ClassParameterContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDelegationSpecifiers(KotlinParser.DelegationSpecifiersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDelegationSpecifier(KotlinParser.DelegationSpecifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitConstructorInvocation(KotlinParser.ConstructorInvocationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotatedDelegationSpecifier(KotlinParser.AnnotatedDelegationSpecifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitExplicitDelegation(KotlinParser.ExplicitDelegationContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * When T is Void, the only value any method can return is null, and the defaults here pass
     * that through unchanged.
     */
    @Override
    public T visitTypeParameters(KotlinParser.TypeParametersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeParameter(KotlinParser.TypeParameterContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeConstraints(KotlinParser.TypeConstraintsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeConstraint(KotlinParser.TypeConstraintContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassMemberDeclarations(KotlinParser.ClassMemberDeclarationsContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * visitChildren dispatches through accept on this same object, so a subclass override of a
     * child's visit method is reached from here even though this default never names it.
     */
    @Override
    public T visitClassMemberDeclaration(KotlinParser.ClassMemberDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInterfaceMemberDeclarations(KotlinParser.InterfaceMemberDeclarationsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInterfaceMemberDeclaration(KotlinParser.InterfaceMemberDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnonymousInitializer(KotlinParser.AnonymousInitializerContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitCompanionObject(KotlinParser.CompanionObjectContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFunctionValueParameters(KotlinParser.FunctionValueParametersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFunctionValueParameter(KotlinParser.FunctionValueParameterContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Children are visited in the order of ctx's child list, each once per walk. A subclass that
     * records names or positions in a list therefore gets them in that order.
     */
    @Override
    public T visitFunctionDeclaration(KotlinParser.FunctionDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitEmptyFunctionDeclaration(KotlinParser.EmptyFunctionDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFunctionBody(KotlinParser.FunctionBodyContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * A visitor instance keeps any subclass fields across separate visit calls. State gathered for
     * one tree carries into the next unless the subclass resets it between walks.
     */
    @Override
    public T visitVariableDeclaration(KotlinParser.VariableDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMultiVariableDeclaration(KotlinParser.MultiVariableDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPropertyDeclaration(KotlinParser.PropertyDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPropertyDelegate(KotlinParser.PropertyDelegateContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitGetter(KotlinParser.GetterContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSetter(KotlinParser.SetterContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParametersWithOptionalType(KotlinParser.ParametersWithOptionalTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFunctionValueParameterWithOptionalType(KotlinParser.FunctionValueParameterWithOptionalTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParameterWithOptionalType(KotlinParser.ParameterWithOptionalTypeContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * The value returned here reaches the root only if every ancestor keeps it; under the default
     * fold each parent keeps just its last child's result.
     */
    @Override
    public T visitParameter(KotlinParser.ParameterContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitObjectDeclaration(KotlinParser.ObjectDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSecondaryConstructor(KotlinParser.SecondaryConstructorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitConstructorDelegationCall(KotlinParser.ConstructorDelegationCallContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitEnumClassBody(KotlinParser.EnumClassBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitEnumEntries(KotlinParser.EnumEntriesContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitEnumEntry(KotlinParser.EnumEntryContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * After a parse error the tree can hold error nodes. visitChildren routes them to
     * visitErrorNode, which by default returns defaultResult(), so they are passed over silently
     * unless a subclass overrides that method.
     */
    @Override
    public T visitType(KotlinParser.TypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeReference(KotlinParser.TypeReferenceContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNullableType(KotlinParser.NullableTypeContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * If ctx holds only tokens, every step of the fold yields defaultResult(), so under the
     * library defaults this method returns null.
     */
    @Override
    public T visitQuest(KotlinParser.QuestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitUserType(KotlinParser.UserTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSimpleUserType(KotlinParser.SimpleUserTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeProjection(KotlinParser.TypeProjectionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeProjectionModifiers(KotlinParser.TypeProjectionModifiersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeProjectionModifier(KotlinParser.TypeProjectionModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFunctionType(KotlinParser.FunctionTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFunctionTypeParameters(KotlinParser.FunctionTypeParametersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParenthesizedType(KotlinParser.ParenthesizedTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitReceiverType(KotlinParser.ReceiverTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParenthesizedUserType(KotlinParser.ParenthesizedUserTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDefinitelyNonNullableType(KotlinParser.DefinitelyNonNullableTypeContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * To stop at the first match, a subclass can return a non-null value from its matching
     * override and make shouldVisitNextChild return currentResult == null. For children yielding
     * null, "hit" and "other", the check fails after the second child and the method returns "hit"
     * without visiting the third.
     */
    @Override
    public T visitStatements(KotlinParser.StatementsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitStatement(KotlinParser.StatementContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLabel(KotlinParser.LabelContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitControlStructureBody(KotlinParser.ControlStructureBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitBlock(KotlinParser.BlockContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLoopStatement(KotlinParser.LoopStatementContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitForStatement(KotlinParser.ForStatementContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitWhileStatement(KotlinParser.WhileStatementContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDoWhileStatement(KotlinParser.DoWhileStatementContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * An override here that returns a value while its parents stay on the default keeps that value
     * only if this node is its parent's last child. Otherwise a later sibling's result, such as
     * null from a token, replaces it.
     */
    @Override
    public T visitAssignment(KotlinParser.AssignmentContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSemi(KotlinParser.SemiContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSemis(KotlinParser.SemisContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitElvis(KotlinParser.ElvisContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * If an expression context has another one somewhere below it, an override here that also
     * calls visitChildren(ctx) runs once for each such node. The outer node is handled first when
     * the override's work comes before that call.
     */
    @Override
    public T visitExpression(KotlinParser.ExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFullExpression(KotlinParser.FullExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitUnaryPrefix(KotlinParser.UnaryPrefixContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPrefixUnaryExpression(KotlinParser.PrefixUnaryExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPostfixUnarySuffix(KotlinParser.PostfixUnarySuffixContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPostfixUnaryExpression(KotlinParser.PostfixUnaryExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDirectlyAssignableExpression(KotlinParser.DirectlyAssignableExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParenthesizedDirectlyAssignableExpression(KotlinParser.ParenthesizedDirectlyAssignableExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAssignableExpression(KotlinParser.AssignableExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParenthesizedAssignableExpression(KotlinParser.ParenthesizedAssignableExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAssignableSuffix(KotlinParser.AssignableSuffixContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitIndexingSuffix(KotlinParser.IndexingSuffixContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNavigationSuffix(KotlinParser.NavigationSuffixContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitCallSuffix(KotlinParser.CallSuffixContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotatedLambda(KotlinParser.AnnotatedLambdaContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeArguments(KotlinParser.TypeArgumentsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitValueArguments(KotlinParser.ValueArgumentsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitValueArgument(KotlinParser.ValueArgumentContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * The parameter type is the only thing that differs between these methods. A subclass handles
     * one node kind by overriding just the method whose context class matches it, with no type
     * checks or casts on ctx.
     */
    @Override
    public T visitPrimaryExpression(KotlinParser.PrimaryExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParenthesizedExpression(KotlinParser.ParenthesizedExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitCollectionLiteral(KotlinParser.CollectionLiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLiteralConstant(KotlinParser.LiteralConstantContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitStringLiteral(KotlinParser.StringLiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLineStringLiteral(KotlinParser.LineStringLiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMultiLineStringLiteral(KotlinParser.MultiLineStringLiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLineStringContent(KotlinParser.LineStringContentContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLineStringExpression(KotlinParser.LineStringExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMultiLineStringContent(KotlinParser.MultiLineStringContentContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMultiLineStringExpression(KotlinParser.MultiLineStringExpressionContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Nothing in these defaults tracks depth or scope. A subclass that needs to know it is inside
     * a given node must set its own state on entry, call visitChildren, and restore that state
     * afterwards, with try/finally if an exception may escape.
     */
    @Override
    public T visitLambdaLiteral(KotlinParser.LambdaLiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLambdaParameters(KotlinParser.LambdaParametersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLambdaParameter(KotlinParser.LambdaParameterContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnonymousFunction(KotlinParser.AnonymousFunctionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFunctionLiteral(KotlinParser.FunctionLiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitObjectLiteral(KotlinParser.ObjectLiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitThisExpression(KotlinParser.ThisExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSuperExpression(KotlinParser.SuperExpressionContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Under the defaults a null result cannot tell "nothing found" apart from "last child was a
     * token". Subclasses that search should carry found values in a field, or use an
     * aggregateResult that keeps the first non-null value.
     */
    @Override
    public T visitIfExpression(KotlinParser.IfExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitWhenSubject(KotlinParser.WhenSubjectContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitWhenExpression(KotlinParser.WhenExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitWhenEntry(KotlinParser.WhenEntryContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitWhenCondition(KotlinParser.WhenConditionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitRangeTest(KotlinParser.RangeTestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeTest(KotlinParser.TypeTestContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * An exception thrown by any override below ctx propagates out through visitChildren and this
     * method unchanged. Nothing here catches it, so the walk stops there and results not yet
     * returned are lost.
     */
    @Override
    public T visitTryExpression(KotlinParser.TryExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitCatchBlock(KotlinParser.CatchBlockContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFinallyBlock(KotlinParser.FinallyBlockContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitJumpExpression(KotlinParser.JumpExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitCallableReference(KotlinParser.CallableReferenceContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAssignmentAndOperator(KotlinParser.AssignmentAndOperatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitEqualityOperator(KotlinParser.EqualityOperatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitComparisonOperator(KotlinParser.ComparisonOperatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInOperator(KotlinParser.InOperatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitIsOperator(KotlinParser.IsOperatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAdditiveOperator(KotlinParser.AdditiveOperatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMultiplicativeOperator(KotlinParser.MultiplicativeOperatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAsOperator(KotlinParser.AsOperatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPrefixUnaryOperator(KotlinParser.PrefixUnaryOperatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPostfixUnaryOperator(KotlinParser.PostfixUnaryOperatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMemberAccessOperator(KotlinParser.MemberAccessOperatorContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Being public, this method can be called directly on a context instead of through
     * visit(tree). It then walks only ctx's subtree, letting a subclass process one part of a tree
     * without starting from the root.
     */
    @Override
    public T visitModifiers(KotlinParser.ModifiersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParameterModifiers(KotlinParser.ParameterModifiersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitModifier(KotlinParser.ModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeModifiers(KotlinParser.TypeModifiersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeModifier(KotlinParser.TypeModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassModifier(KotlinParser.ClassModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMemberModifier(KotlinParser.MemberModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitVisibilityModifier(KotlinParser.VisibilityModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitVarianceModifier(KotlinParser.VarianceModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeParameterModifiers(KotlinParser.TypeParameterModifiersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeParameterModifier(KotlinParser.TypeParameterModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFunctionModifier(KotlinParser.FunctionModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPropertyModifier(KotlinParser.PropertyModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInheritanceModifier(KotlinParser.InheritanceModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParameterModifier(KotlinParser.ParameterModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitReificationModifier(KotlinParser.ReificationModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPlatformModifier(KotlinParser.PlatformModifierContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * aggregateResult receives the running result first and the new child's result second. To keep
     * the first non-null value, an override should return the running result whenever it is
     * non-null: (null, a) gives a, and (a, b) stays a.
     */
    @Override
    public T visitAnnotation(KotlinParser.AnnotationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSingleAnnotation(KotlinParser.SingleAnnotationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMultiAnnotation(KotlinParser.MultiAnnotationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotationUseSiteTarget(KotlinParser.AnnotationUseSiteTargetContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitUnescapedAnnotation(KotlinParser.UnescapedAnnotationContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * An override here is reached only through ancestors that still descend. If any ancestor's
     * override skips visitChildren, this method never runs for nodes below that ancestor.
     */
    @Override
    public T visitSimpleIdentifier(KotlinParser.SimpleIdentifierContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Overriding visitTerminal instead reaches every token below any descending ancestor,
     * whichever of these context methods it sits under. That suits work on single tokens, while
     * these methods see whole rule nodes.
     */
    @Override
    public T visitIdentifier(KotlinParser.IdentifierContext ctx) {
        return visitChildren(ctx);
    }
}
